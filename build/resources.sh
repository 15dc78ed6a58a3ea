#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars: unpacks each AAR's
# classes into target/classes, packs the project's resources with the AARs' by Debian's aapt
# (R.java for the project and each AAR, and the resource APK), and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    unzip -q -o "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -q -o "$d/classes.jar" -d "$t/classes"
    fi
    if [ -d "$d/res" ]; then
        # aapt v1 rejects <id name="x"/> in values.
        if [ -f "$d/res/values/values.xml" ]; then
            sed -i 's/<id name="\([^"]*\)"[ ]*\/>/<item type="id" name="\1"\/>/g' "$d/res/values/values.xml"
        fi
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    --custom-package com.draveto.module.smartapp.style.defaultstyle -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.draveto.module.smartapp.style.defaultstyle
PROPS
