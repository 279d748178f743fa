#!/usr/bin/env bash
# Run by Maven (generate-sources). Puts the AARs' classes into target/classes, packs the app's and the
# AARs' resources with Debian's aapt into target/app.ap_ and writes R for every package that uses it,
# tells Robolectric where the packed resources are, and copies the sources that are in the build
# (src/main/java less build/out-of-build.txt) to target/build-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# R packages the app's files import or use, besides the manifest's package
APP_PACKAGES=(com.zaltavia.frame.common com.zaltavia.game_card com.zaltavia.game_debris
  com.zaltavia.game_guess_idiom com.zaltavia.game_turntable com.zaltavia.module_box
  com.zaltavia.module_e_commerce com.zaltavia.module_earn_health com.zaltavia.module_lorrorix
  com.zaltavia.module_man_clothes com.zaltavia.module_mine com.zaltavia.module_norriro com.zaltavia.module_part_time
  com.zaltavia.module_sleep com.zaltavia.module_task com.zaltavia.module_video com.zaltavia.utils
  com.zaltavia.module_wallpaper com.zaltavia.view)

rm -rf $T/aar $T/build-src $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools src/main/assets
res=(-S src/main/res)
pkgs=("${APP_PACKAGES[@]}")
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # Debian's aapt reads <id name="x"/> in values files only as an item
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$FW" -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/app.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zaltavia
EOT

cp -a src/main/java $T/build-src
{ grep -vE '^[[:space:]]*(#|$)' build/out-of-build.txt || true; } | while read -r f; do rm -f "$T/build-src/$f"; done

# Route index for the ARouter stand-in in stubs/ (what arouter-compiler's tables hold): path=class
mkdir -p $T/classes/META-INF
{ grep -rlE '@(Route|d_2)\(' $T/build-src stubs --include='*.kt' --include='*.java' || true; } | sort | while read -r f; do
  awk '/^package /{ p = $2; sub(/;$/, "", p) }
       /@(Route|d_2)\(/ && match($0, /path *= *"[^"]+"/) { r = substr($0, RSTART, RLENGTH); sub(/^path *= *"/, "", r); sub(/"$/, "", r) }
       r != "" && match($0, /class [A-Za-z0-9_]+/) { print r "=" p "." substr($0, RSTART + 6, RLENGTH - 6); r = "" }' "$f"
done > $T/classes/META-INF/arouter-routes.properties
