#!/usr/bin/env bash
# Compiles the app into /tmp/build-NAME without touching target/: bash tools/check.sh NAME [maven goal]
# INCLUDE=file (paths to take off build/excluded.txt for this run) and EXCLUDE_MORE=file pass through.
set -uo pipefail
name=${1:?name}; goal=${2:-compile}
cd "$(dirname "$0")/.."
rm -rf "/tmp/build-$name/app/classes" "/tmp/build-$name/app/test-classes"   # no stale classes from an earlier run
mvn -B -q "$goal" -Dout.dir="/tmp/build-$name" 2>&1 | grep -E '^\[ERROR\]|^e: |ERROR|error:|Tests run|FAIL' | grep -v '^\[ERROR\] *$' | sed -e 's/\x1b\[[0-9;]*m//g' | head -${MAXLINES:-400}
