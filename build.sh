#!/bin/bash
# Gathers the sources, links target/app.apk, then runs the tests.
set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm ci
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cap=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/src
cp -r src/main/java/. $cap/java/. target/src
res="-S src/main/res -S $cap/res" packages=com.getcapacitor.android
for aar in target/dependency/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d target/classes
  [ -d $dir/res ] && res="$res -S $dir/res"
  packages=$packages:$(grep -Po 'package="\K[^"]*' $dir/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' target/dependency/*/res/values/*.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets -A $cap/assets -F target/app.apk \
  -I $(find ~/.m2 -name android-all-14-robolectric-10818077.jar) -m -J target/src --custom-package com.getcapacitor.android --extra-packages $packages
mvn test
