#!/usr/bin/env bash
# Lays out the sources a program compiles: a tree of links to the files under SRC (each given
# relative directory), less the files that OUT_OF_BUILD lists (one path a line, relative to SRC;
# text after '#' says why). The README lists the same files.
# usage: sources.sh SRC OUT_OF_BUILD DEST DIR...
set -euo pipefail
src=$(cd "$1" && pwd); list=$2; dest=$3; shift 3
rm -rf "$dest" && mkdir -p "$dest"
for d in "$@"; do
  (cd "$src" && find "$d" -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
    mkdir -p "$dest/$(dirname "$f")" && ln -s "$src/$f" "$dest/$f"
  done
done
[ -f "$list" ] && sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | while read -r f; do
  [ -n "$f" ] && rm -f "$dest/$f"
done
exit 0
