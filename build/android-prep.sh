#!/bin/bash
set -euo pipefail
for t in aapt unzip; do
  command -v $t >/dev/null || { echo "$t not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# each AAR into $UNPACK_DIR/<name>/, its classes.jar and libs/*.jar into <classes-dir> (markers make reruns cheap)
unzip_aars() {
  local src=$1 classes=$2 aar name dest j
  [ -d "$src" ] || return 0
  mkdir -p "$classes/.aar-unpacked"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dest=$UNPACK_DIR/$name
    if [ ! -f "$dest/.unpacked" ]; then
      rm -rf "$dest"; mkdir -p "$dest"; unzip -q -o "$aar" -d "$dest"; touch "$dest/.unpacked"
    fi
    if [ ! -f "$classes/.aar-unpacked/$name" ]; then
      # keep META-INF: Kotlin needs the libraries' META-INF/*.kotlin_module to see their top-level functions
      for j in "$dest"/classes.jar "$dest"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
      done
      touch "$classes/.aar-unpacked/$name"
    fi
  done
}
mkdir -p "$UNPACK_DIR"
unzip_aars "$AAR_DIR" "$CLASSES_DIR"
unzip_aars "$TEST_AAR_DIR" "$TEST_CLASSES_DIR"

# make the AARs' res (written for aapt2 and a newer framework) acceptable to aapt v1 + the API 29 framework
fwattrs=$UNPACK_DIR/.framework-attrs
[ -s "$fwattrs" ] || aapt dump resources "$FRAMEWORK_RES" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$fwattrs"
for d in "$UNPACK_DIR"/*/; do
  res=${d}res
  [ -d "$res" ] && [ ! -f "${d}.aapt1-fixed" ] || continue
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  # aapt v1 takes no forward reference to an id that a later view declares: declare it where it is named
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  for a in $(grep -rhoE '(name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=)' "$res" \
             | sed -E 's/^name="android:([A-Za-z0-9_]+)"$/\1/; s/^android:([A-Za-z0-9_]+)=$/\1/' | sort -u | comm -23 - "$fwattrs"); do
    echo "aapt1 fix: android:$a is not in the API 29 framework ($d)"
    find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_compat_$a\" format=\"float|integer|boolean|string|reference|color|dimension\"/>#g" \
      -e "/<item name=\"android:$a\"/d" {} +
    find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -E "s#[[:space:]]android:$a=\"[^\"]*\"##g" {} +
  done
  touch "${d}.aapt1-fixed"
done

# aapt: app res first (wins), then every AAR's res as an overlay; R for the app + every AAR package
resargs=(-S "$APP_RES"); assets=(); pkgs=()
if [ -n "${APP_ASSETS:-}" ] && [ -d "$APP_ASSETS" ]; then assets+=(-A "$APP_ASSETS"); fi
for aar in "$AAR_DIR"/*.aar; do
  [ -e "$aar" ] || continue
  d=$UNPACK_DIR/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
extra=$(printf "%s\n" "${pkgs[@]}" com.veldavio.base | sort -u | paste -sd: -)
rm -rf "$R_OUT"; mkdir -p "$R_OUT" "$(dirname "$RES_APK")"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${resargs[@]}" "${assets[@]}" \
  -J "$R_OUT" -F "$RES_APK" --extra-packages "$extra"
# the AAR classes reference e.g. R.styleable.ColorStateListItem_android_lStar: give the renamed entries that name back
find "$R_OUT" -name R.java -exec sed -i 's/_android_compat_/_android_/g' {} +
