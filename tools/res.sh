#!/bin/bash
# Unpacks the AARs that Maven copied, links the resources with Debian's aapt and writes R for the
# app and every library package, plus Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
rm -rf "$T/aars" "$T/apk" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/apk/assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=(-S src/main/res)
PKGS=com.biaoqing.dzxc.fthree
unpack() { # aar, classes folder
  local d="$T/aars/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2> /dev/null
  done
  echo "$d"
}
for a in "$T"/aar-main/*.aar; do
  d=$(unpack "$a" "$T/classes")
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[ ]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/apk/assets/"
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
for a in "$T"/aar-test/*.aar; do
  [ -f "$T/aar-main/$(basename "$a")" ] || unpack "$a" "$T/test-classes" > /dev/null
done
cp -r src/main/assets/. "$T/apk/assets/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$PKGS" -F "$T/resources.ap_"
# aapt refuses the app's Chinese asset folder names, so the assets go into the package with jar.
jar uMf "$T/resources.ap_" -C "$T/apk" assets
find "$T/generated-sources/r" -name R.java -exec sed -i -e '/\/\*\*.*\*\//d' -e '/^ *\/\*\*/,/\*\//d' {} +
printf 'android_resource_apk=%s\nandroid_custom_package=com.aldarex.wialdf.fthree\n' "$T/resources.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
printf '%s\n' "${RES[@]}" > "$T/res-args"
echo "$PKGS" > "$T/r-packages"
