#!/usr/bin/env bash
# Unpacks each AAR into target/aars (its classes into target/classes), then makes R.java and the
# resource package with Debian's aapt from the app's resources and every AAR's.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars gen=target/generated-sources/r assets=target/merged-assets classes=target/classes
mkdir -p "$gen" "$assets" "$classes"
args=() packages=com.bribeza.countries
for aar in target/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "../../../$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "../../$jar")
    done
  fi
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
  packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets/"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -A "$assets" -F target/yolo.ap_
rm -f "$gen/tr/com/sydenor/yolo/Manifest.java"  # the first commit holds its own generated Manifest
# Robolectric's own AARs (androidx.test) go on the test class path only.
mkdir -p target/test-classes
for aar in target/test-aar-files/*.aar; do
  [ -f "$aar" ] || continue
  (cd target/test-classes && jar xf "../../$aar" classes.jar && jar xf classes.jar && rm classes.jar)
done
