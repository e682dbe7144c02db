#!/usr/bin/env bash
# AndroidX AARs -> target/android/aar-classes.jar (classes + R + test_config.properties) and resources.ap_
# needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")/.."
A=$PWD/target/android
# R ids are compiled into the app classes as constants: drop those built against the old R
rm -rf "$A" target/classes target/test-classes && mkdir -p "$A/aar" "$A/x" "$A/classes" "$A/gen"
mvn -q -B -ntp -Daar.fetch dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory="$A/aar"
RES=(-S src/main/res) PKGS=()
for aar in "$A"/aar/*.aar; do
  d=$A/x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$A/classes"; done
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
[ -d src/main/assets ] && RES+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$A/gen" -F "$A/resources.ap_"
find "$A/gen" -name R.java > "$A/r-files"
javac -nowarn --release 8 -d "$A/classes" @"$A/r-files"
mkdir -p "$A/classes/com/android/tools"
cat > "$A/classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
EOP
rm -f "$A/classes/META-INF/MANIFEST.MF"
jar cf "$A/aar-classes.jar" -C "$A/classes" .
