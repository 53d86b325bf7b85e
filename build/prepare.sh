#!/usr/bin/env bash
# Prepares the sources and resources before compiling:
#  - copies src/main/java to target/src, less the files that build/left-out.txt names;
#  - unpacks the AAR libraries' classes into target/classes;
#  - builds the assets (src/main/assets and the first content archive, build/make-content.sh);
#  - compiles res/ of the app and of every AAR with Debian's aapt, which writes R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf $out/src $out/aar $out/generated-sources/r
mkdir -p $out/src $out/aar $out/classes $out/generated-sources/r
cp -r src/main/java/. $out/src/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/left-out.txt | while read -r f; do
  if [ -n "$f" ]; then rm -f "$out/src/$f"; fi
done
dirs=(); pkgs=()
for f in $out/aars/*.aar; do
  n=$(basename "$f" .aar); d=$out/aar/$n; mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt (v1) knows <item type="id"/>, not the <id/> tag that newer AARs use,
    # and reads a format given to an android: attribute as a second definition
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # ids that a layout uses before the layout that declares them
    mkdir -p "$d/res/values"
    { echo '<resources>'; awk '$2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/aar-ids.xml"
    dirs+=(-S "$d/res"); pkgs+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $out/assets; mkdir -p $out/assets
if [ -f build/make-content.sh ]; then bash build/make-content.sh; fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $out/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -A $out/assets "${dirs[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
mkdir -p $out/test-classes/com/android/tools
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$out/resources.ap_
android_custom_package=com.allevan.tournamentofroses
P
