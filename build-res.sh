#!/bin/bash
# Puts the AARs that Maven copied to target/aar on the class path (their classes.jar and libs/*.jar unzipped
# into target/classes) and makes R for the app, its modules' packages and each library with Debian's aapt.
set -euo pipefail
T="$1"
APP=com.dorredor.soundbooster.colorfuleqapp21
MODULES="base core admost djapp meditation mp3cutter popuprate purchase utils voicerecorder"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/gen" "$T/aar-x"
RES_ARGS=()
PKGS=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; done
    # aapt (v1) does not read <id name="x"/> in values files
    # nor a format on a framework attribute, nor an @id that the same layout declares further down
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      # nor res/navigation: the graphs move to res/xml (ids declared where used) under @navigation/ aliases
      if [ -d "$dir/res/navigation" ]; then
        mkdir -p "$dir/res/xml"
        for g in "$dir"/res/navigation/*.xml; do sed -e 's#"@id/#"@+id/#g' "$g" > "$dir/res/xml/$(basename "$g")"; done
        rm -r "$dir/res/navigation"
        { echo '<resources>'; for g in "$dir"/res/xml/*.xml; do n=$(basename "$g" .xml)
          grep -q '<navigation' "$g" && echo "<item type=\"navigation\" name=\"$n\">@xml/$n</item>"; done; echo '</resources>'; } > "$dir/res/values/navigation_aliases.xml"
      fi
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for m in $MODULES; do PKGS+=("$APP.$m"); done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$T/gen" && mkdir -p "$T/gen"
if ! aapt package -f -m --auto-add-overlay -J "$T/gen" -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" -I "$FRAMEWORK" --extra-packages "$EXTRA" -F "$T/res.ap_" > "$T/aapt.log" 2>&1; then
  cat "$T/aapt.log" >&2
  echo "aapt failed: see $T/aapt.log" >&2
  exit 1
fi
