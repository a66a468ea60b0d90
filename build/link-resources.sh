#!/usr/bin/env bash
# Links the app's resources with the AARs' ones through Debian's aapt (1), makes R for the app,
# its module packages and every AAR package with resources, R2 (the same constants) for the
# module packages, and puts each AAR's classes.jar on the class path (the output folder).
# Usage: link-resources.sh <basedir> <build dir>
set -euo pipefail
base=$1
out=$2
aars=$out/aar
gen=$out/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
modules=com.evlavio.haodaoda.common:com.evlavio.haodaoda.login:com.evlavio.haodaoda.main:com.evlavio.haodaoda.message:com.evlavio.account:com.evlavio.nearby

rm -rf "$gen"
for file in "$out"/aar-files/*.aar; do
    dir=$aars/$(basename "$file" .aar)
    if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
    fi
done
mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
packages=$modules
for dir in "$aars"/*/; do
    dir=${dir%/}
    if [ -f "$dir/classes.jar" ]; then
        (cd "$out/classes" && unzip -qo "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 knows no <id name=".."/> values tag
        grep -rl '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages=$packages:$pkg
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" -J "$gen" -F "$out/resources.ap_" \
    --extra-packages "$packages"

for pkg in com.evlavio.haodaoda ${modules//:/ }; do
    dir=$gen/${pkg//.//}
    sed -e 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.evlavio.haodaoda
EOF
