#!/usr/bin/env bash
# The Android resource step, run by Maven in generate-sources:
# unpacks the AARs (classes into target/classes, which both compilers and the tests have on their class path),
# adapts their res/ for Debian's aapt2, compiles them with src/main/res, links against the framework,
# pins the code's raw resource numbers (build/stable-ids.txt), writes R for the app and each library package,
# the resource apk, the view bindings and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/android
mkdir -p $T/aars $T/classes $T/res-flat $GEN $T/generated-test-resources/com/android/tools

for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; }
    done
    touch "$d/.unpacked"
  fi
done

python3 build/adapt_res.py $T/aars $T/aar-res
overlays=()
for d in $T/aar-res/*; do
  aapt2 compile --dir "$d" -o $T/res-flat/$(basename "$d").zip
  overlays+=(-R $T/res-flat/$(basename "$d").zip)
done
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
  overlays+=(-R $T/res-flat/app.zip)
fi
stable=()
[ -f build/stable-ids.txt ] && stable=(--stable-ids build/stable-ids.txt)

rm -rf $GEN; mkdir -p $GEN
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" "${stable[@]}" \
  --java $GEN --extra-packages com.telnorio.ewano.core:com.gojek.chuckmqtt:sdk.main.core:app:dialog \
  --output-text-symbols $T/R.txt --min-sdk-version 21 -o $T/resources.apk
python3 build/library_r.py $T/R.txt $GEN $T/aars/*

python3 build/bindings.py $GEN

cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.telnorio.ewano
PROPS
