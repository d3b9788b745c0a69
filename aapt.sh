#!/bin/bash
# Android resources for the Maven build (pom.xml runs this): unpacks the AARs that Maven copied to
# target/aar, puts their classes on the class path (test-scope ones on the test class path) and has
# Debian's aapt make habit.app.R, each library's own R and target/app.apk, the apk Robolectric loads.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=()
for aar in target/aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    classes=target/classes && [[ $aar == target/aar/test/* ]] && classes=target/test-classes
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $classes
    if [ -d "$dir/res" ]; then
        # aapt 1 wants <item type="id"/> where some AARs write <id/>.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
