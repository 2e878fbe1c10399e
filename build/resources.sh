#!/bin/bash
# Runs in generate-sources: javac cannot read an .aar, so each aar of the classpath is unpacked,
# its classes go into target/classes (target/test-classes for test-only aars), and aapt builds
# R.java and the resource APK from the app's resources and the aars' resources in one run.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools

unpack() { # aar, classes dir
    local dir=$T/aars/${1#*/repository/}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    echo "$dir"
}

main_aars=$(tr ':' '\n' < $T/main-classpath.txt | grep '\.aar$' || true)
res_args=() packages=()
for aar in $main_aars; do
    dir=$(unpack "$aar" $T/classes)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in $(tr ':' '\n' < $T/test-classpath.txt | grep '\.aar$' || true); do
    echo "$main_aars" | grep -qxF "$aar" || unpack "$aar" $T/test-classes > /dev/null
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -0 db -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF
