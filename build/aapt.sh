#!/usr/bin/env bash
# The resource step (Debian's aapt v1): links a program's manifest and res/ with its libraries'
# resources into a resource apk for Robolectric and writes the R classes.
# usage: aapt.sh MANIFEST RES_DIRS(colon-separated) ASSETS UNPACKED_LIBS OUT_DIR PACKAGE [committed-r] [EXTRA_PACKAGES]
# With committed-r, the program's own R.java is not written: the program compiles against its committed one.
# EXTRA_PACKAGES (colon-separated) also get an R class: libraries whose resources stand in under RES_DIRS.
# Writes OUT_DIR/r (R.java sources), OUT_DIR/resources.ap_ and OUT_DIR/test-config/com/android/tools/test_config.properties.
set -euo pipefail
manifest=$1; resdirs=$2; assets=$3; libs=$4; out=$5; package=$6; own_r=${7:-}; more=${8:-}
rm -rf "$out" && mkdir -p "$out/r" "$out/libres" "$out/test-config/com/android/tools"
args=(); packages=()
IFS=: read -ra own <<< "$resdirs"
for d in "${own[@]}"; do [ -d "$d" ] && args+=(-S "$d"); done
for lib in "$libs"/*/; do
  name=$(basename "$lib")
  [ -f "$lib/AndroidManifest.xml" ] || continue
  case "$name" in com.stripe.*) continue ;; esac  # Stripe's UI resources are not used and aapt v1 rejects them
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  [ -d "$lib/res" ] || continue
  [ -n "$(ls -A "$lib/res")" ] || continue
  # Copies the library's res/ with the rewrites aapt v1 needs (API-31 folders, macros,
  # re-declared android: attr formats, forward @id references, fraction dimens).
  cp -r "$lib/res" "$out/libres/$name"
  rm -rf "$out/libres/$name"/*-v31 "$out/libres/$name"/*-v33 "$out/libres/$name"/*-v34
  find "$out/libres/$name" -path '*values*' -name '*.xml' -exec perl -0pi -e 's#(<attr name="android:[^"]*") format="[^"]*"#$1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g; s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>#<item type="dimen" name="$1">$2</item>#g; s#\s*<attr name="android:lStar"\s*/>##g' {} +
  if grep -rq '<macro ' "$out/libres/$name"; then
    perl -0e 'my %m; for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
      for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; close $h; my $o = $t;
        $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; for (1..5) { $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
        if ($t ne $o) { open my $w, ">", $f; print $w $t } }' $(find "$out/libres/$name" -name '*.xml')
  fi
  for l in "$out/libres/$name"/layout*; do
    [ -d "$l" ] && perl -pi -e 's/"\@id\//"\@+id\//g' "$l"/*.xml
  done
  args+=(-S "$out/libres/$name")
  [ -n "$pkg" ] && packages+=("$pkg")
done
[ -n "$more" ] && packages+=("$more")
extra=$(IFS=:; echo "${packages[*]}")
assetargs=(); [ -d "$assets" ] && assetargs=(-A "$assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assetargs[@]}" \
  -J "$out/r" -F "$out/resources.ap_" --extra-packages "$extra" --custom-package "$package"
# aapt v1 knows no android:lStar (API 31), but androidx.core reads ColorStateListItem_android_lStar: give it its slot.
find "$out/r" -name R.java -exec perl -0pi -e 's/(ColorStateListItem = \{\s*0x010101a5, 0x0101031f), (0x7f\w+), (0x7f\w+)/$1, 0x01010647, $2, $3/; s/(ColorStateListItem_alpha = )2;/${1}3;/; s/(ColorStateListItem_lStar = )3;/${1}4;\n        public static final int ColorStateListItem_android_lStar = 2;/' {} +
[ "$own_r" = committed-r ] && rm "$out/r/${package//.//}/R.java"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$(cd "$(dirname "$manifest")" && pwd)/$(basename "$manifest")
android_merged_assets=$( [ -d "$assets" ] && cd "$assets" && pwd )
android_custom_package=$package
PROPS
