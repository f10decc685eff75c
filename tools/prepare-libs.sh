#!/usr/bin/env bash
# Turns the AARs that Maven copied to $1/aar-files into what the JVM build can use:
#  - each AAR's classes.jar (and libs/*.jar) unpacked into $1/classes;
#  - aapt (Debian's, API 29 framework) over src/main/res and every AAR's res/: R.java for the app and
#    for every library package into $1/generated-sources/r, and the resource package $1/resources.ap_;
#  - com/android/tools/test_config.properties, which points Robolectric at that package and the manifest.
set -euo pipefail
out=$(cd "$1" && pwd)
root=$(cd "$(dirname "$0")/.." && pwd)
aar="$out/aar"
classes="$out/classes"
gen="$out/generated-sources/r"
mkdir -p "$classes" "$gen" "$aar"
for f in "$out"/aar-files/*.aar; do
  d="$aar/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

res_args=(-S "$root/src/main/res")
packages=(com.lib.recharge io.privonor.sdk)
for d in "$aar"/*/; do
  d=${d%/}
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || true; done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ]; then
    if [ ! -f "$d/.patched" ]; then
      # aapt 1 wants <item type="id" name="x"/> and no format= on an android: attr in a declare-styleable.
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[A-Za-z_]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[A-Za-z_]+")#<attr \1#g'
      # and it wants an id that a layout names with @id/ before the @+id/ that makes it to exist already.
      mkdir -p "$d/res/values"
      { echo '<resources>'; { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" || true; } | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$d/res/values/aapt-ids.xml"
      touch "$d/.patched"
    fi
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && packages+=("$p")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  --extra-packages "$extra" -I "$framework" -J "$gen" -F "$out/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.cynonor.goodreels
PROPS
