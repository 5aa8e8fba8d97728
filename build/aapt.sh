#!/bin/bash
# Links the app's resources with those of the AARs (target/aar-res, see android-libs.sh)
# by Debian's aapt: R classes for the app and each library and BuildConfig into the
# app's sources, the resource package that Robolectric loads and its test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT="$1"
VERSION_CODE="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
sources=(-S src/main/res)
for d in target/aar-res/*; do sources+=(-S "$d/res"); done
extra=$(cat target/aar-res/*/package | sort -u | grep -vx com.mivelor.calculator | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${sources[@]}" -A src/main/assets \
  -I $FRAMEWORK -J "$OUT/src" --extra-packages "$extra" -F "$OUT/resources.ap_" \
  | grep -v "skipping file" || true
[ -f "$OUT/resources.ap_" ]
python3 build/fix_r.py "$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar)" target/aar "$OUT/src"

mkdir -p "$OUT/src/com/mivelor/calculator"
cat > "$OUT/src/com/mivelor/calculator/BuildConfig.java" <<JAVA
package com.mivelor.calculator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivelor.calculator";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "1.1.9";
}
JAVA

mkdir -p "$OUT/classes/com/android/tools"
cat > "$OUT/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.mivelor.calculator
PROPS
