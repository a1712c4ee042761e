#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that copy-dependencies left in
# target/aar/{main,test} on the class path, then has aapt make R (for the app and each library
# package) and the resource package target/resources.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
res=()
packages=()
for scope in main test; do
  classes=target/classes
  [ "$scope" = test ] && classes=target/test-classes
  mkdir -p "$classes"
  for aar in target/aar/"$scope"/*.aar; do
    [ -f "$aar" ] || continue
    [ "$scope" = test ] && [ -f "target/aar/main/$(basename "$aar")" ] && continue
    dir=target/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$scope" = main ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
    fi
  done
done
# The Roboto fonts that FontableTextView loads from assets are copies of Debian's DejaVu Sans
# (packages fonts-dejavu-core and fonts-dejavu-extra), made here rather than kept in git.
mkdir -p target/generated-sources/r target/assets
for font in Light:DejaVuSans-ExtraLight Regular:DejaVuSans Medium:DejaVuSansCondensed-Bold Bold:DejaVuSans-Bold; do
  cp "/usr/share/fonts/truetype/dejavu/${font#*:}.ttf" "target/assets/Roboto-${font%%:*}.ttf"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" \
  -A target/assets \
  -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F target/resources.ap_
