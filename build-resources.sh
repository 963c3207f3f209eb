#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aar (classes into
# target/classes, test AARs into target/test-classes), links their resources and src/main/res with
# Debian's aapt2 into target/resources.ap_, writes the libraries' R classes and the
# test_config.properties through which Robolectric finds the resources and the manifest.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar-unpacked $t/flat $t/generated-sources/r
mkdir -p $t/aar-unpacked $t/flat $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
overlays=()
packages=()
for aar in $t/aar/*.aar $t/test-aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-unpacked/$name
    unzip -qo "$aar" -d "$dir"
    classes=$t/classes
    [[ $aar == $t/test-aar/* ]] && classes=$t/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $classes
    done
    if [ -d "$dir/res" ] && [[ $aar == $t/aar/* ]]; then
        aapt2 compile --dir "$dir/res" -o $t/flat/$name.zip
        overlays+=(-R $t/flat/$name.zip)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -I $framework --manifest src/main/AndroidManifest.xml "${overlays[@]}" -R $t/flat/app.zip \
    --auto-add-overlay --java $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $t/resources.ap_
# The committed R.java files stay the R of their packages; public.xml keeps their ids in the table.
rm $t/generated-sources/r/com/zalvovik/mathanosto/R.java $t/generated-sources/r/androidx/cardview/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.zalvovik.mathanosto
EOF
