#!/usr/bin/env bash
# Lays src/main/java and stubs/ into one tree ($1) for the Kotlin and Java compilers, less the paths
# (relative to src/main/java) named in build/excluded.txt: the files that do not compile yet.
# EXCLUDE_MORE / INCLUDE name extra files of paths to leave out / to take back in (tools/check.sh).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
dest=$1
rm -rf "$dest" && mkdir -p "$dest"
list=$(mktemp)
grep -v '^[[:space:]]*\(#\|$\)' "$root/build/excluded.txt" > "$list" || true
if [ -n "${EXCLUDE_MORE:-}" ]; then grep -v '^[[:space:]]*\(#\|$\)' "$EXCLUDE_MORE" >> "$list" || true; fi
if [ -n "${INCLUDE:-}" ]; then grep -vxF -f "$INCLUDE" "$list" > "$list.2" || true; mv "$list.2" "$list"; fi
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | grep -vxF -f "$list" || true) > "$list.keep"
tar -C "$root/src/main/java" -cf - -T "$list.keep" | tar -C "$dest" -xf -
if [ -d "$root/stubs" ]; then (cd "$root/stubs" && cp -r . "$dest"); fi
rm -f "$list" "$list.keep"
