#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and compiles the app's
# resources with theirs through Debian's aapt: R sources plus the resource APK, with the app's assets,
# that Robolectric loads. That APK, signed with a debug key, is also the app's package teacher.apk,
# which the API replacement serves as the update.
set -euo pipefail
base=$1; target=$2
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/robolectric" \
  "$target/generated-test-resources/com/android/tools"
res=(-S "$base/src/main/res"); pkgs=()
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && unzip -qo "$f"); fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && unzip -qo "$j")
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/robolectric/resources.ap_"
ks="$target/robolectric/debug.keystore"
[ -f "$ks" ] || keytool -genkeypair -keystore "$ks" -storepass android -alias debug -keyalg RSA \
  -keysize 2048 -validity 10000 -dname "CN=Android Debug" >/dev/null
apksigner sign --ks "$ks" --ks-pass pass:android --v4-signing-enabled false \
  --out "$target/robolectric/teacher.apk" "$target/robolectric/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/robolectric/resources.ap_
android_custom_package=com.melrenex.teacher
P
