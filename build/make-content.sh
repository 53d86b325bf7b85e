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

# The images archive that the shipped "Core.Images" configuration names (src/main/images packed
# under the password the images code derives from the archive's name), and each image on its own,
# into target/server: the folder that the README's start command serves with the content-server
# stand-in, as http://localhost:8080/files/<name>.
mkdir -p target/server
java -cp "$zip4j" build/MakeContent.java src/main/images src/main/assets/content/runConfig.json target/server src/main/content/core/images/config.json
cp src/main/images/* target/server/
# The microsite's stand-in page, which the shipped "microsite" link (LorroRen.Links) opens.
cp stubs/server/microsite.html target/server/
# The badges (their images above, over HTTPS), which the shipped "badges" link's URL plus the shipped
# registration configuration's badgesPath fetch.
cp stubs/server/badges.json target/server/

# The content-server stand-in's HTTPS side (stubs/server/ContentServer.java): a self-signed
# certificate for localhost (and 127.0.0.1), made once into target/localhost.p12 (password
# changeit); the tests' JVM trusts it (pom.xml, surefire's javax.net.ssl.trustStore).
if [ ! -f target/localhost.p12 ]; then
  keytool -genkeypair -keystore target/localhost.p12 -storetype PKCS12 -storepass changeit -alias localhost \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1
fi
