#!/usr/bin/env bash
# README's start command: builds, then runs the app under Robolectric with the replacement server
# (see src/test/java/com/selvolix/aipeiwan/Start.java). Type commands on standard input.
# PICTURES: the folder(s) whose pictures the app's picture picker offers (else the app's own Pictures folder).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed 's/\x1b\[[0-9;]*m//g')
pictures=()
[ -n "${PICTURES:-}" ] && pictures=(-Dpicture.selector.dir="$PICTURES")
exec java "${pictures[@]}" --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$repo" \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore com.selvolix.aipeiwan.Start
