#!/bin/sh
# Puts the AARs' classes on the class path (target/classes, test-only ones in target/test-classes)
# and compiles their resources with the app's by Debian's aapt into R classes and the resource
# package that Robolectric reads. Run by Maven in generate-sources, from the project's root.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/android
RES="" PKGS=""
unpack() { # $1: an AAR; sets D to its unpacked folder, patched for aapt 1 once
  D=$T/aar/$(basename "$1" .aar)
  [ -d "$D" ] && return
  mkdir -p "$D" && unzip -qo "$1" -d "$D"
  [ -d "$D/res" ] || return 0
  find "$D/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  find "$D/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}
for aar in $(tr ':' ' ' < $T/aars-main.txt); do
  unpack "$aar"
  for j in "$D/classes.jar" "$D"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -n "$(ls "$D/res" 2>/dev/null)" ] || [ -s "$D/R.txt" ]; then
    [ -d "$D/res" ] && RES="$RES -S $D/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$D/AndroidManifest.xml" | head -n 1)"
  fi
done
for aar in $(tr ':' ' ' < $T/aars-test.txt); do
  grep -q "$aar" $T/aars-main.txt && continue
  unpack "$aar"
  for j in "$D/classes.jar" "$D"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes; done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res $RES \
  --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/android/resources.ap_
