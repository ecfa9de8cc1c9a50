#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project folder:
#   bash aapt2.sh <framework-res.apk>
# Input : target/aar/{compile,test}/*.aar  (copied there by maven-dependency-plugin)
# Output: AAR classes    -> target/classes (compile scope), target/test-classes (test scope)
#         R.java         -> target/generated-sources/r (app package + every AAR package)
#         resource APK   -> target/app.ap_
#         Robolectric    -> target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
FRAMEWORK=$1 T=${2:-$PWD/target} AAPT2=${AAPT2:-aapt2}
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
PKG=$(manifest_package src/main/AndroidManifest.xml)
unz() { # unz ARCHIVE DEST : unzip if present, else the JDK's jar
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi; }

rm -rf "$T/aapt2" "$T/generated-sources/r"
mkdir -p "$T/aapt2" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
overlays=() assets=() pkgs=(com.rallario.core) pids=()   # core reads its own R
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for scope in compile test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aapt2/${aar##*/}; d=${d%.aar}
    unz "$aar" "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$jar" ] && unz "$jar" "$out"; done
    [ $scope = compile ] || continue
    [ -n "$(ls -A "$d/assets" 2>/dev/null)" ] && assets+=(-A "$d/assets")
    hasres=; [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && hasres=1
    if [ -n "$hasres" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$d.flata" & pids+=($!)   # compile the libraries' res in parallel
      overlays+=(-R "$d.flata")
    fi
    # an R class is needed for every library that has resources or refers to some (non-empty R.txt)
    if [ -n "$hasres" ] || [ -s "$d/R.txt" ]; then
      pkgs+=("$(manifest_package "$d/AndroidManifest.xml")")
    fi
  done
done
"$AAPT2" compile --dir src/main/res -o "$T/aapt2/app.flata"
for p in "${pids[@]}"; do wait "$p"; done                      # fails the build if one compile failed
# libraries first, the app last: with overlay (-R) semantics the last definition wins
"$AAPT2" link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R "$T/aapt2/app.flata" "${assets[@]}" \
  --java "$T/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd:)" \
  -o "$T/app.ap_"
# the app keeps its own Manifest class (the permission constants), so aapt2's copy is dropped
rm -f "$T/generated-sources/r/${PKG//.//}/Manifest.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
EOF
echo "aapt2.sh: ${#pkgs[@]} library packages, $(( ${#overlays[@]} / 2 )) resource overlays -> $T/app.ap_"
