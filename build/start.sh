#!/usr/bin/env bash
# Starts the program under Robolectric: the manifest, YBApplication, then the launcher activity,
# printing what each screen shows (see src/test/java/com/norvozo/app/StartProgram.java).
# While the files that start the program are still on build/left-out.txt, it names them instead.
set -euo pipefail
cd "$(dirname "$0")/.."
if python3 build/blockers.py; then
  exec mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@"
fi
