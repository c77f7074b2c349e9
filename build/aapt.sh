#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in target/aar (Maven puts no AAR on a class path),
# puts their classes on the main or test class path, and compiles the app's and the AARs'
# resources with Debian's aapt into target/resources.ap_ and the R classes.
set -e
cd "$(dirname "$0")/.."
t=target
x=$t/aar-x
rm -rf $x $t/generated-sources/r
mkdir -p $x $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=()
for a in $t/aar/*/*.aar; do
  scope=$(basename "$(dirname "$a")")
  d=$x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name=".."/> in values: write it the older way.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
