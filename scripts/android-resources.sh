#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, puts their classes on the class path
# (target/classes for compile/runtime scope, target/test-classes for test scope),
# and runs aapt over the app's res/ + the AARs' res/ to produce
#   target/generated-sources/r/**/R.java  (app package + every library package)
#   target/app.ap_                        (resources.arsc + binary XML, for Robolectric)
#   target/AndroidManifest.xml            (the "merged" manifest Robolectric reads)
set -euo pipefail
: "${TARGET:?}" "${BASEDIR:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
A=$TARGET/aar                      # main.txt / test.txt written by dependency:build-classpath
X=$A/x
rm -rf "$X" "$TARGET/generated-sources/r"
mkdir -p "$X" "$TARGET/generated-sources/r" "$TARGET/classes" "$TARGET/test-classes"

unzip_to() { # zip dest [patterns...]
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -x 'META-INF/MANIFEST.MF' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$d" && jar xf "$z" "$@"); fi
}

# AARs are built with aapt2; Debian's aapt (v1, Android 10) rejects some aapt2-only syntax
fix_res() {
  [ -d "$1/res" ] || return 0
  python3 "$(dirname "${BASH_SOURCE[0]}")/expand-macros.py" "$1/res"
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  # aapt1 does not accept forward references to ids created (@+id) elsewhere: declare every id up front
  local ids
  local declared
  declared=$(cat "$1"/res/values*/*.xml 2>/dev/null | grep -oE '<item[^>]*type="id"[^>]*>' | grep -oE 'name="[^"]+"' | sed -E 's/name="(.*)"/\1/' | sort -u || true)
  ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$1/res" | sed -E 's#@\+?id/##' | sort -u | comm -23 - <(echo "$declared") || true)
  if [ -n "$ids" ]; then
    mkdir -p "$1/res/values"
    { echo '<resources>'; for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$1/res/values/zz-aapt1-ids.xml"
  fi
}

tr ':' '\n' < "$A/main.txt" | sed '/^$/d' > "$A/main.lst"
tr ':' '\n' < "$A/test.txt" | sed '/^$/d' > "$A/test.lst"

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
while read -r aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name; mkdir -p "$d"
  unzip_to "$aar" "$d"
  if grep -qxF "$aar" "$A/main.lst"; then dest=$TARGET/classes; main=1; else dest=$TARGET/test-classes; main=0; fi
  fix_res "$d"
  case "$aar" in */io/github/scwang90/*) # built against the support library: jetify as Gradle would
    P=$TARGET/kotlin-plugins; java -cp "$P/asm.jar:$P/asm-commons.jar" "$BASEDIR/scripts/Jetify.java" "$d/classes.jar" "$d/classes-x.jar"
    mv "$d/classes-x.jar" "$d/classes.jar" ;; esac
  [ -f "$d/classes.jar" ] && unzip_to "$d/classes.jar" "$dest"
  for lib in "$d"/libs/*.jar; do [ -f "$lib" ] && unzip_to "$lib" "$dest"; done
  # the legacy support library (ARouter's dependency) only lends its classes: its res would clash with androidx
  case "$aar" in */com/android/support/*|*/android/arch/*) main=0 ;; esac
  if [ $main = 1 ]; then
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    # a library needs its own R class when it has resources (non-empty R.txt)
    if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
done < "$A/test.lst"

# "merged" manifest: the app's own (library manifests only add uses-sdk / providers we don't want in tests)
cp "$BASEDIR/src/main/AndroidManifest.xml" "$TARGET/AndroidManifest.xml"
mkdir -p "$TARGET/assets"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$TARGET/assets/"

# framework resources newer than Debian's API-29 framework-res.apk (android:lStar ...), see framework-ext.sh
ext_i=()
if [ -n "${ANDROID_ALL:-}" ]; then
  [ -f "$A/framework-ext.apk" ] || bash "$(dirname "${BASH_SOURCE[0]}")/framework-ext.sh" "$ANDROID_ALL" "$FRAMEWORK_RES" "$A/framework-ext.apk"
  ext_i=(-I "$A/framework-ext.apk")
fi

# packages whose R the project's own code or its stand-ins import
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < <(grep -v '^#' "$BASEDIR/scripts/r-packages.txt")
extra=$(IFS=:; echo "${pkgs[*]}")
echo "$extra" | tr ':' '\n' > "$A/extra-packages.txt"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$TARGET/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${ext_i[@]}" "${res_args[@]}" \
  -A "$TARGET/assets" \
  --extra-packages "$extra" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/app.ap_" \
  --output-text-symbols "$A" 2>&1 | { grep -v -E 'ResourceType W .*(entry count inconsistent|beyond type entryCount)' || true; }
echo "aapt: $(find "$TARGET/generated-sources/r" -name R.java | wc -l) R.java files, $(stat -c %s "$TARGET/app.ap_") bytes app.ap_"
