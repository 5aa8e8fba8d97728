#!/bin/bash
# Unpacks the AARs that the dependency plugin copied to target/aar-files: their classes are
# joined in target/android-libs.jar for the class paths, and their resources are copied to
# target/aar-res/<aar>/, made linkable by Debian's aapt (fix_res.py), for build/aapt.sh.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f $T/android-libs.jar ] && [ $T/android-libs.jar -nt $T/aar-files ] && exit 0
rm -rf $T/aar $T/aar-classes $T/aar-res
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*'
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/aar-classes 2>/dev/null || true
    fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p $T/aar-res/$name
    cp -r "$d/res" $T/aar-res/$name/res
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > $T/aar-res/$name/package
  fi
done
# Framework attributes this aapt knows (API 29); newer ones are dropped from the AARs.
aapt dump resources $FRAMEWORK | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $T/framework-attrs.txt
python3 build/fix_res.py $T/framework-attrs.txt $T/aar-res/*/res
(cd $T/aar-classes && jar cf ../android-libs.jar .)
