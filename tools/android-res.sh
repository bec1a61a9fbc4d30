#!/bin/sh
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin has
# copied every AAR to target/aar/<scope>/. Needs Debian's aapt, android-framework-res and unzip.
#   1. unpacks each AAR; its classes go to target/classes (test-scope AARs: target/test-classes)
#   2. patches the library res that Android 10's aapt1 can't read
#   3. pins the ids of the hand-kept R.java (public.xml + ids.xml generated from it) and runs aapt:
#      target/resources.ap_ for Robolectric, plus an R class for every library package
#   4. writes com/android/tools/test_config.properties, which points Robolectric at the apk
# Usage: tools/android-res.sh <javac>
set -eu
cd "$(dirname "$0")/.."
JAVAC=${1:-javac} T=target FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -n1)
RJAVA=src/main/java/$(echo "$PKG" | tr . /)/R.java
for t in aapt unzip; do command -v $t >/dev/null || { echo "no $t: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f $FW ] || { echo "no $FW: apt-get install android-framework-res" >&2; exit 1; }

rm -rf $T/aar-x $T/aapt && mkdir -p $T/aar-x $T/aapt/pins/values $T/aapt/r $T/classes $T/test-classes/com/android/tools
S= LIBS=
for aar in $T/aar/*/*.aar; do
  x=$T/aar-x/$(basename "$aar" .aar) out=$T/classes
  [ "$(basename "$(dirname "$aar")")" = test ] && out=$T/test-classes
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do [ ! -f "$jar" ] || unzip -qo "$jar" -d $out; done
  if [ $out = $T/classes ] && [ -d "$x/res" ]; then
    S="$S -S $x/res"
    LIBS="$LIBS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n1)"
  fi
done

# aapt1 vs. res made for aapt2 and API 30+: drop -v30+ folders (lStar, system_* colors), turn <id>
# into <item type="id">, swap styleable attr android:lStar (API 31) for a local android_lStar (same
# R field name, which androidx.core reads), no format= on android: attrs, dimen fractions as
# <item format="fraction">, @id forward references as @+id, and inline <macro>s.
rm -rf $T/aar-x/*/res/*-v[3-9][0-9]*
sed -i -e 's#<id name=#<item type="id" name=#' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' \
  $T/aar-x/*/res/values*/*.xml
sed -i 's#"@id/#"@+id/#g' $T/aar-x/*/res/layout*/*.xml
sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_]\\)|\2\\1|g#p' \
  $T/aar-x/*/res/values/values.xml > $T/aapt/macros.sed
if [ -s $T/aapt/macros.sed ]; then
  grep -rl '@macro/' $T/aar-x/*/res | while read -r f; do sed -i -f $T/aapt/macros.sed "$f"; done
  sed -i '/<macro /d' $T/aar-x/*/res/values/values.xml
fi

# public.xml + ids.xml from the hand-kept R.java: aapt then gives every resource the id R.java says.
# Pinned: every id (ids.xml defines them) and each other field whose resource src/main/res holds
# (a file of that name for file types, a name="..." in res/values* for value types); a field with
# no resource behind it stays unpinned, and its value in R.java unused.
# R field names can't hold dots: style names get theirs back (Theme_X -> Theme.X).
R=src/main/res
{ for f in $R/*/*.*; do d=$(basename "$(dirname "$f")"); b=$(basename "$f"); echo "${d%%-*} ${b%%.*}"; done
  sed -n 's#.*<\(string\|color\|dimen\|style\|bool\|integer\|string-array\|integer-array\|array\|plurals\)[^>]* name="\([^"]*\)".*#\1 \2#p' $R/values*/*.xml 2>/dev/null \
    | sed -e 's#^string-array #array #' -e 's#^integer-array #array #'
} | sort -u > $T/aapt/present.txt
awk -v pins=$T/aapt/pins/values -v present=$T/aapt/present.txt '
  BEGIN { while ((getline l < present) > 0) have[l] = 1 }
  /static final class [a-z]+ *\{/ { type = $0; sub(/.*class /, "", type); sub(/ *\{.*/, "", type) }
  /static int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+;/ {
    name = $0; sub(/.*static int /, "", name); sub(/ *=.*/, "", name)
    id = $0; sub(/.*= */, "", id); sub(/;.*/, "", id)
    if (substr(id, 5, 2) == "01" && type != "attr") next   # R.anim: aapt1 keeps type 0x01 for attr
    if (type == "style") gsub(/_/, ".", name)
    if (type != "id" && !((type " " name) in have)) next
    print "  <public type=\"" type "\" name=\"" name "\" id=\"" id "\"/>" > (pins "/public.xml")
    if (type == "id") print "  <item type=\"id\" name=\"" name "\"/>" > (pins "/ids.xml")
  }
  ' "$RJAVA"
for f in $T/aapt/pins/values/*.xml; do sed -i -e '1i<resources>' -e '$a</resources>' "$f"; done

A=; [ ! -d src/main/assets ] || A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M $MANIFEST -I $FW -S $T/aapt/pins -S src/main/res $S $A \
  -F $T/resources.ap_ -J $T/aapt/r --extra-packages "${LIBS#:}"
rm -rf "$T/aapt/r/$(echo "$PKG" | tr . /)"      # the app's R is the hand-kept one in src/main/java
"$JAVAC" -nowarn -encoding UTF-8 -d $T/classes $(find $T/aapt/r -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF
