#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path, links the app's and the libraries' resources with Debian's
# aapt 1 into target/resources.ap_, writes the libraries' R classes to target/generated-sources/r,
# and points Robolectric at the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
gen=$t/generated-sources/r
rm -rf "$t/aar-x" "$gen"
mkdir -p "$t/aar-x" "$gen" "$t/classes" "$t/test-classes/com/android/tools" "$t/tmp"

packages=()
res_dirs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$aar")
  # androidx.test:monitor comes with Robolectric and belongs on the test class path only.
  dest=$t/classes
  case $name in monitor-*) dest=$t/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$dest" && unzip -qo "$jar")
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects three things in resources of this era; rewrite them to forms it takes.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done

# The committed com.weldavio.app.R and androidx.recyclerview.R are compiled as written.
extra=$(printf '%s\n' "${packages[@]}" | grep -v -x -e androidx.recyclerview -e com.weldavio.app | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$t/resources.ap_"
rm -f "$gen/com/weldavio/app/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.weldavio.app
PROPS
