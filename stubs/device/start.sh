#!/bin/bash
# The start: builds the app, then runs it on the phone stand-in (device.Phone) against the backend replacement; commands on stdin.
cd "$(dirname "$0")/../.." || exit 1
mvn -q -DskipTests test-compile </dev/null >&2 || exit 1
mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt </dev/null >&2 || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" device.Phone
