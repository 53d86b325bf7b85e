#!/usr/bin/env bash
# Builds the app's assets in target/assets: src/main/assets as they are, and the first content
# archive, target/assets/content/<fileName> (fileName and secret from
# src/main/assets/content/runConfig.json), packed from src/main/content with the password the
# content archive opener derives.
set -euo pipefail
cd "$(dirname "$0")/.."

mkdir -p target/assets
cp -r src/main/assets/. target/assets/
zip4j="${M2_REPO:-$HOME/.m2/repository}/net/lingala/zip4j/zip4j/2.9.1/zip4j-2.9.1.jar"
java -cp "$zip4j" build/MakeContent.java src/main/content src/main/assets/content/runConfig.json target/assets/content
