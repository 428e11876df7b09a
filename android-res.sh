#!/bin/bash
# Turns the AARs that maven-dependency-plugin unpacked into target/aar/* into
#  - classes on the class path (classes.jar and libs/*.jar unzipped into target/classes),
#  - R.java for the app and every library package (aapt -J),
#  - a compiled resource APK (aapt -F) + merged assets,
#  - com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
BASE=$1; T=$2
PKG=com.all.language.keyboard
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
CLASSES=$T/classes; GEN=$T/generated-sources/r; ASSETS=$T/merged-assets
mkdir -p "$CLASSES" "$GEN" "$ASSETS" "$T/test-classes/com/android/tools"

rm -rf "$T/aar"; mkdir -p "$T/aar"
for a in "$T"/aars/*.aar; do n=$(basename "$a" .aar); mkdir -p "$T/aar/$n"; unzip -qo "$a" -d "$T/aar/$n"; done
res_args=(-S "$BASE/src/main/res"); pkgs=()
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
for d in "$T"/aar/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  has_res=0; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1
  [ $has_res = 1 ] && res_args+=(-S "$d/res")
  if [ -n "$p" ] && { [ $has_res = 1 ] || [ -s "$d/R.txt" ]; }; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$PKG
P
