#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin listed, puts their
# classes into target/classes (Robolectric's own test AARs into target/test-classes), and runs
# Debian's aapt over the app's and the libraries' resources: R for the app and each library
# package, and target/resources.ap_, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# $1: the .aar; $2: where its classes go. Prints the folder it was unpacked to.
unpack() {
    local dir="$T/aars/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    echo "$dir"
}

# Three edits let aapt v1 read the libraries' resources: <id name=".."/> as <item type="id">; no
# format= on android: attributes of a declare-styleable; and every id of R.txt declared in values,
# as a layout may name an id before the one that adds it.
patch_res() {
    find "$1/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
    if [ -f "$1/R.txt" ] && grep -q '^int id ' "$1/R.txt"; then
        mkdir -p "$1/res/values"
        { echo '<resources>'; awk '$2 == "id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' "$1/R.txt"; echo '</resources>'; } \
            > "$1/res/values/aapt_ids.xml"
    fi
}

res=()
packages=()
IFS=: read -ra main_aars <<< "$(cat "$T/aars.txt")"
for aar in "${main_aars[@]}"; do
    dir=$(unpack "$aar" "$T/classes")
    if [ -d "$dir/res" ]; then
        patch_res "$dir"
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

IFS=: read -ra test_aars <<< "$(cat "$T/test-aars.txt")"
for aar in "${test_aars[@]}"; do
    case ":$(cat "$T/aars.txt"):" in
        *":$aar:"*) ;;
        *) unpack "$aar" "$T/test-classes" > /dev/null ;;
    esac
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" \
    -F "$T/resources.ap_"
