#!/usr/bin/env bash
# Starts one program of the system: bin/start.sh <part folder> <main class> [args]
# Builds the part and the parts it needs, then runs the main class on their runtime class path.
set -euo pipefail
cd "$(dirname "$0")/.."
JAVA_HOME=$(bin/jdk.sh); export JAVA_HOME
part=$1; main=$2; shift 2
cp=$(mktemp)
mvn -q -B -pl "$part" -am package -DskipTests dependency:build-classpath -Dmdep.outputFile="$cp" -Dmdep.includeScope=runtime
exec "$JAVA_HOME/bin/java" -cp "$part/target/classes:$(cat "$cp")" "$main" "$@"
