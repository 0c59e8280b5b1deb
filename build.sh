#!/bin/bash
set -e
npm ci -s
C=node_modules/@capacitor/android/capacitor/src/main
rm -rf build && mkdir -p build/gen build/out/com/android/tools && cd build
printf '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
  androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.4.0 aar \
  org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar org.robolectric android-all 14-robolectric-10818077 jar)" > pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
for a in lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
# Debian's aapt takes no <id> tags
sed -i 's/<id /<item type="id" /' lib/*/res/values/values.xml
aapt package -f -M ../src/main/AndroidManifest.xml -I lib/android-all-*.jar --auto-add-overlay -S ../src/main/res -S ../$C/res $(ls -d lib/*/res | sed 's/^/-S /') \
  -A ../src/main/assets -A ../$C/assets -F app.apk -mJ gen --custom-package com.getcapacitor.android \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' lib/*/AndroidManifest.xml | paste -sd:)
CP=out:$(ls lib/*.jar lib/*/classes.jar | paste -sd:)
javac -nowarn -d out -cp $CP $(find ../src ../$C/java gen -name '*.java')
echo android_resource_apk=$PWD/app.apk > out/com/android/tools/test_config.properties
java -cp $CP org.junit.runner.JUnitCore com.raldara.dating.MainActivityTest
