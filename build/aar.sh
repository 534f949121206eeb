#!/usr/bin/env bash
# Puts the AARs on the class path and compiles the resources (see README: Build).
# Run by Maven in target/ as: bash build/aar.sh BASEDIR FRAMEWORK_RES
set -euo pipefail
base=$1 framework=$2

# 2-3. unzip each AAR into its folder, and its jars into the class-path folder given
unpack() {
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    # the test class path already has the main AARs through target/classes
    [ "$1" = aar-test ] && [ -f "aar/${f#aar-test/}" ] && continue
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  rm -rf "$2/META-INF"
}
mkdir -p classes test-classes generated-sources/r
unpack aar classes
unpack aar-test test-classes

# 4. one aapt run for the app and every library with resources
res=(); pkgs=()
for d in aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -A "$base/src/main/assets" \
  "${res[@]}" -I "$framework" -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
