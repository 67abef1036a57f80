#!/usr/bin/env bash
# Lays the sources that are built into target/src: src/main/java and stubs/, less the files that
# excluded-sources.txt lists (files that do not compile yet; the list only shrinks).
set -euo pipefail
: "${TARGET:?}" "${BASEDIR:?}"
out=$TARGET/src
rm -rf "$out"; mkdir -p "$out"
cp -r "$BASEDIR/src/main/java/." "$out/"
find "$BASEDIR/stubs" \( -name '*.java' -o -name '*.kt' \) | while read -r f; do
  rel=${f#"$BASEDIR/stubs/"}; rel=${rel#*/}   # stubs/<name>/<package path>/X.java
  mkdir -p "$out/$(dirname "$rel")"; cp "$f" "$out/$rel"; done
{ grep -v -e '^#' -e '^$' "$BASEDIR/excluded-sources.txt" || true; } | sed -E 's#^(src/main/java|stubs/[^/]+)/##' | while read -r f; do rm -f "$out/$f"; done
echo "sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files to build"
