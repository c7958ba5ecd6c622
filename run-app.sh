#!/usr/bin/env bash
# Starts the program: the backend stand-in, then NeosApplication and the launcher activity under Robolectric;
# the first screen is written to target/first-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -ntp test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
