#!/bin/bash
# Usage (from the project root): bash src/build/android-prep.sh TARGET_DIR FRAMEWORK_RES_APK
# Needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res unzip).
# 1. every AAR copied by maven-dependency-plugin to TARGET/aar-main is unzipped to TARGET/aar/NAME/;
#    its classes.jar (and libs/*.jar) are unzipped into TARGET/classes, so javac and surefire see them
# 2. every test-scope AAR in TARGET/aar-test (androidx.test:monitor, espresso-idling-resource from
#    Robolectric) has its classes.jar unzipped into TARGET/aar-test-classes (surefire additionalClasspathElement)
# 3. aapt compiles src/main/res + every AAR's res/ (app res first = highest priority) into
#    TARGET/resources.ap_ (for Robolectric) and writes R.java into TARGET/generated-sources/r for the
#    manifest package, APP_EXTRA_PACKAGES and every AAR's package (same ids in all).
set -euo pipefail
T="$1"; FR="$2"
APP_EXTRA_PACKAGES="cn.telvobex.feparks"
# unzip that accepts "nothing to extract" (rc 11)
unz() { local rc=0; unzip -qqo "$@" || rc=$?; if [ $rc -ne 0 ] && [ $rc -ne 11 ]; then echo "unzip $* failed: $rc" >&2; exit $rc; fi; }
mkdir -p "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r"
res_args=(-S src/main/res)
pkgs=("$APP_EXTRA_PACKAGES")
for a in "$T"/aar-main/*.aar; do
  if [ ! -e "$a" ]; then continue; fi
  d="$T/aar/$(basename "$a" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unz "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
for a in "$T"/aar-test/*.aar; do
  if [ ! -e "$a" ]; then continue; fi
  d="$T/aar-test-unpacked/$(basename "$a" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unz "$a" classes.jar -d "$d"
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" -d "$T/aar-test-classes"; fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -I "$FR" "${res_args[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
echo "android-prep: $(( ${#res_args[@]} / 2 )) res dirs; R packages: $extra"
