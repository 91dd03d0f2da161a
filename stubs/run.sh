#!/usr/bin/env bash
# Starts the stand-in backend (stubs/Backend.java) on 127.0.0.1:443 with a key pair made now:
# target/stub-keys/server.p12 for the server, target/stub-keys/trust.p12 for the app's JVM.
# Its log is target/backend.log. The build starts it before the tests; alone: bash stubs/run.sh
set -e
cd "$(dirname "$0")/.."
keys=target/stub-keys
rm -rf $keys && mkdir -p $keys
keytool -genkeypair -alias stub -keyalg RSA -validity 3650 -dname CN=camaldoonapp.com \
  -ext SAN=dns:camaldoonapp.com,dns:service-backend.example,dns:app.example,dns:localhost \
  -storetype PKCS12 -keystore $keys/server.p12 -storepass changeit 2>/dev/null
keytool -exportcert -alias stub -keystore $keys/server.p12 -storepass changeit -file $keys/stub.cer 2>/dev/null
keytool -importcert -noprompt -alias stub -file $keys/stub.cer -storetype PKCS12 \
  -keystore $keys/trust.p12 -storepass changeit 2>/dev/null
exec java stubs/Backend.java $keys/server.p12 changeit > target/backend.log 2>&1
