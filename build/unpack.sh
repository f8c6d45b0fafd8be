#!/usr/bin/env bash
# Turns the libraries that dependency:copy put in $1 into what javac, kotlinc, aapt and Robolectric
# can read: each AAR is unpacked into $2/<name>/ (classes.jar, libs/, res/, assets/, manifest);
# the classes of every AAR and plain jar are merged into the one jar $3.
set -euo pipefail
src=$(cd "$1" && pwd); out=$2; merged=$3
# Nothing to do when the merged jar is newer than every library.
[ -f "$merged" ] && [ -z "$(find "$src" -newer "$merged")" ] && exit 0
rm -rf "$out" && mkdir -p "$out/.classes"
out=$(cd "$out" && pwd)
for f in "$src"/*; do
  name=$(basename "$f"); name=${name%.*}
  case "$f" in
    *.aar) mkdir -p "$out/$name" && (cd "$out/$name" && jar xf "$f")
           for j in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
             [ -f "$j" ] && (cd "$out/.classes" && jar xf "$j")
           done ;;
    *.jar) (cd "$out/.classes" && jar xf "$f") ;;
  esac
done
rm -rf "$out/.classes/META-INF/"*.SF "$out/.classes/META-INF/"*.RSA "$out/.classes/META-INF/"*.DSA "$out/.classes/META-INF/MANIFEST.MF" "$out/.classes/module-info.class"
mkdir -p "$(dirname "$merged")" && jar cf "$merged" -C "$out/.classes" . && rm -rf "$out/.classes"
