#!/usr/bin/env bash
# Unzips the AARs (classes.jar onto target/classes, res/ to aapt) and runs Debian's aapt:
# R classes for the app, the SDK and each library, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "${1:-.}"
FW=/usr/share/android-framework-res/framework-res.apk
GEN=target/generated-sources/aapt
command -v aapt >/dev/null && [ -f $FW ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$GEN" target/aars; mkdir -p "$GEN" target/classes target/aars
AAPT() { aapt "$@" 2>target/aapt.log || { cat target/aapt.log >&2; exit 1; }; }
# a tiny "android" add-on with the attrs newer than Debian's framework-res that the AARs use
AAPT package -f -x -M tools/framework-ext/AndroidManifest.xml -S tools/framework-ext/res -F target/framework-ext.apk
res_args=(-S src/main/res -S src/main/sdk-res)
pkgs=(com.bravonor.adsdk)
for a in target/aar-files/*.aar; do
  d=target/aars/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt(1) does not know aapt2's short <id name="x"/> tag
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
AAPT package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I $FW -I target/framework-ext.apk "${res_args[@]}" \
  -J "$GEN" --extra-packages "$extra" -F target/resources.ap_
