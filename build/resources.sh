#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into target/classes, resources for aapt) and runs
# Debian's aapt to make R for the app and for each AAR package, and the resource table target/app.ap_.
set -euo pipefail
T=target
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
# The R classes of these packages stand in the first commit: aapt must not write them again.
OWN_R=" androidx.cardview androidx.lifecycle.process com.briretia.sdk "
res=(-S src/main/res)
pkgs=()
unpack() { # $1 = aar, $2 = where its classes go
  local d="$T/aar-x/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -qo "$1" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
        -e 's# android:lStar="[^"]*"##g' {} +
    fi
    touch "$d/.done"
  fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
  done
  AAR_DIR=$d
}
for aar in "$T"/aar/*.aar; do
  unpack "$aar" "$T/classes"
  [ -d "$AAR_DIR/res" ] && res+=(-S "$AAR_DIR/res")
  pkg=$(grep -o 'package="[^"]*"' "$AAR_DIR/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$OWN_R" in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
done
# The smart refresh layout was built against the old support library: point it at AndroidX.
python3 build/jetify.py "$T/classes/com/scwang"
for aar in "$T"/aar-test/*.aar; do
  [ -e "$T/aar/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done
# The project's own packages whose code reads an R of its own.
pkgs+=(com.cydara.bbcmembership com.bytedance.live.sdk com.qualevia.tapngosdk com.cydara.emarsysinlinemessage)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/app.ap_" --extra-packages "$extra"
# androidx.core reads ColorStateListItem_android_lStar (API 31), which was dropped above for aapt:
# put the attr back into each R's styleable at its sorted place, with the platform's id.
grep -rlZ 'ColorStateListItem_lStar = 3;' "$T/generated-sources/r" | xargs -0 -r perl -0pi -e '
  s/(ColorStateListItem = \{\s*0x010101a5, 0x0101031f,)/$1 0x01010647,/;
  s/(ColorStateListItem_alpha = )2;/${1}3;/;
  s/(ColorStateListItem_lStar = )3;/${1}4;\n        public static final int ColorStateListItem_android_lStar = 2;/'
# ButterKnife's annotations in the membership SDK read R2: the same ids under another class name.
m="$T/generated-sources/r/com/cydara/bbcmembership"
sed -e 's/public final class R {/public final class R2 {/' -e 's/private R() {}/private R2() {}/' "$m/R.java" > "$m/R2.java"
