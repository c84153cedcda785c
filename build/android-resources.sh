#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs that Maven copied into target/aar,
# puts their classes on the main and test class paths, and links the resources with aapt,
# which writes R for the app, its modules and every AAR; R2 is that R renamed, for ButterKnife.
set -euo pipefail
framework_res="$1"
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/aar/exploded" "$target/generated-sources/r"

unpack() { # zip, folder
    mkdir -p "$2"
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath "$OLDPWD/$1")"); fi
}

res_args=(-S src/main/res)
packages="com.selvolix.aipeiwan.core:com.selvolix.aipeiwan.login:com.selvolix.aipeiwan.message:com.selvolix.aipeiwan.mine:com.selvolix.aipeiwan.news:com.selvolix.aipeiwan.order:com.selvolix.aipeiwan.circles:com.m7.imkfsdk"
for scope in main test; do
    out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ "$scope" = test ] && [ -e "$target/aar/main/$name.aar" ] && continue
        dir="$target/aar/exploded/$name"
        rm -rf "$dir"; unpack "$aar" "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unpack "$jar" "$out"
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            packages="$packages:$pkg"
        fi
    done
done
rm -rf "$out/META-INF" "$target/classes/META-INF"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
gen="$target/aapt-gen"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework_res" \
    "${res_args[@]}" "${assets[@]}" --extra-packages "$packages" -m -J "$gen" -F "$target/resources.ap_"

for module in login message mine news order; do
    dir="$gen/com/selvolix/aipeiwan/$module"
    sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
# copy only what changed, so that an unchanged build does not recompile everything
(cd "$gen" && find . -name '*.java') | while read -r f; do
    dest="$target/generated-sources/r/$f"
    if ! cmp -s "$gen/$f" "$dest"; then mkdir -p "$(dirname "$dest")"; cp "$gen/$f" "$dest"; fi
done
