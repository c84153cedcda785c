#!/usr/bin/env bash
# README's start command: builds, then runs the app under Robolectric with the replacement server
# (see src/test/java/com/selvolix/aipeiwan/Start.java). Type commands on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$(mvn -q help:evaluate -Dexpression=settings.localRepository -DforceStdout)" \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore com.selvolix.aipeiwan.Start
