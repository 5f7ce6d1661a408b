#!/bin/bash
# Android build step for Maven (exec-maven-plugin runs it in generate-sources).
# $1: file with the resolved .aar paths, ':'-separated (written by dependency:build-classpath).
#  1. unpacks each AAR into target/aar/<name>/, and its classes.jar (+ libs/*.jar) into target/classes,
#     where kotlinc, javac and surefire find them (Maven itself puts no AAR on a class path);
#  2. makes the AARs' resources acceptable to aapt1 (build/aapt_compat.py);
#  3. runs Debian's aapt over src/main/res + every AAR's res/: target/resources.ap_ (read by Robolectric,
#     see src/test/resources/com/android/tools/test_config.properties) and the app's R.java, plus a small
#     R.java for every library package with resources whose nested classes extend the app's
#     (target/generated-sources/r).
set -euo pipefail
cd "$(dirname "$0")/.."
AARS=target/aar; CLASSES=target/classes; GEN=target/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
# start from scratch every run: AAR classes live in target/classes, and kapt's Hilt output is not
# reliably incremental (every second non-clean build lost DaggerXxx_HiltComponents_SingletonC)
rm -rf "$AARS" "$CLASSES" target/generated-sources target/kaptStubs
mkdir -p "$AARS" "$CLASSES" "$GEN"
libres=(); pkgs=()
IFS=: read -ra files <<< "$(cat "$1")"
for f in "${files[@]}"; do
  [ -n "$f" ] || continue
  v=$(dirname "$f"); a=$(dirname "$v"); g=$(dirname "$a")
  d="$AARS/$(basename "$g")_$(basename "$f" .aar)"          # e.g. target/aar/appcompat_appcompat-1.6.1
  unzip -qq -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$CLASSES" 2>/dev/null || [ $? -eq 11 ]; }
  done
  [ -d "$d/res" ] && libres+=("$d/res")
  # a library whose R.txt is not empty refers to its own R class: generate one for its package
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
python3 build/aapt_compat.py fix "${libres[@]}"
sargs=(); [ -d src/main/res ] && sargs=(-S src/main/res); for r in "${libres[@]}"; do sargs+=(-S "$r"); done
# the app's assets (e.g. the edit screen's acv curves), packed into the resource apk Robolectric reads
[ -d src/main/assets ] && sargs+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${sargs[@]}" -I "$FW" \
  -J "$GEN" -F target/resources.ap_
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
python3 build/aapt_compat.py r-classes "$GEN" "$app" "${pkgs[@]}"
