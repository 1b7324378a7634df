#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the support library's AARs (classes into target/classes,
# test-only ones into target/test-classes), then one aapt call makes R.java for the app and each
# support package and the binary resources, and Robolectric is told where they are.
set -euo pipefail
t=target
res=(-S src/main/res)
packages=()
mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
for kind in main test; do
    classes=$t/classes
    if [ $kind = test ]; then classes=$t/test-classes; fi
    for aar in $t/aars/$kind/*.aar; do
        dir=$t/aar/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d $classes; fi
        done
        if [ $kind = main ]; then
            if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
            packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=appdemo.adscpiproject\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
