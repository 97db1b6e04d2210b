#!/bin/sh
# Unpacks the AARs given; aapt makes R.java and target/resources.ap_.
set -e
rm -rf target/aar target/r && mkdir -p target/r target/aar
for aar in "$@"; do
  d=target/aar/$(basename "$aar")
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res -A src/main/assets --extra-packages "${pkgs#:}" -J target/r -F target/resources.ap_
