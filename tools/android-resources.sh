#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt, as Maven's generate-sources step.
#   android-resources.sh MODULE_DIR AARS_DIR...
# In:  MODULE_DIR/src/main/AndroidManifest.xml, MODULE_DIR/src/main/res,
#      every unpacked AAR under AARS_DIR (its res/ and AndroidManifest.xml)
# Out: MODULE_DIR/target/generated-sources/aapt/**/R.java  (app + every AAR package)
#      MODULE_DIR/target/resources.ap_                      (resource APK)
#      MODULE_DIR/target/generated-test-resources/aapt/com/android/tools/test_config.properties
set -euo pipefail
mod=$(cd "$1" && pwd); shift
src=${APP_SRC:-$mod/src}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
# Debian's aapt is the one thing Maven can't fetch: install it when root with apt-get
if ! command -v "$AAPT" >/dev/null && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
  echo "android-resources.sh: installing Debian's aapt" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get install -y -qq aapt >/dev/null 2>&1 ||
    { apt-get update -qq >/dev/null 2>&1; apt-get install -y -qq aapt >/dev/null; }
fi
if [ ! -e "$FRAMEWORK_RES" ] && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
  echo "android-resources.sh: installing Debian's android-framework-res" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get install -y -qq android-framework-res >/dev/null 2>&1 ||
    { apt-get update -qq >/dev/null 2>&1; apt-get install -y -qq android-framework-res >/dev/null; }
fi
command -v "$AAPT" >/dev/null && [ -e "$FRAMEWORK_RES" ] || {
  echo "android-resources.sh: needs Debian's aapt (apt-get install -y aapt)" >&2
  echo "  and FRAMEWORK_RES=$FRAMEWORK_RES (an APK, a jar or a folder with resources.arsc)" >&2
  exit 1; }

manifest=$src/main/AndroidManifest.xml
out=$mod/target
gen=$out/generated-sources/aapt
cfg=$out/generated-test-resources/aapt/com/android/tools
rm -rf "$gen"; mkdir -p "$gen" "$cfg"

res_args=(); pkgs=()
[ -d "$src/main/res" ] && res_args+=(-S "$src/main/res")
asset_args=(); [ -d "$src/main/assets" ] && asset_args+=(-A "$src/main/assets")
for aars in "$@"; do
  [ -d "$aars" ] || continue
  # one directory per AAR (repository layout: group/artifact/version)
  while IFS= read -r m; do
    d=$(dirname "$m")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    [ -n "$pkg" ] && [ -d "$d/res" ] || continue
    [ -n "$(ls -A "$d/res")" ] || continue
    r=$d/res
    # With an API-29 framework (Debian's framework-res.apk) set DROP_FRAMEWORK_ATTRS=lStar:
    # <attr name="android:lStar"/> lines (androidx.core, API 31) are dropped from a copy.
    if [ -n "${DROP_FRAMEWORK_ATTRS:-}" ]; then
      pat=$(echo "$DROP_FRAMEWORK_ATTRS" | sed 's/:/\\|/g')
      if grep -rqs "<attr name=\"android:\($pat\)\"" "$r"; then
        c=$out/aapt-res/${#pkgs[@]}; rm -rf "$c"; mkdir -p "$c"; cp -r "$r" "$c/"
        grep -rl "<attr name=\"android:\($pat\)\"" "$c/res" | xargs sed -i "/<attr name=\"android:\($pat\)\"\/>/d"
        r=$c/res
      fi
    fi
    res_args+=(-S "$r"); pkgs+=("$pkg")
  done < <(find "$aars" -name AndroidManifest.xml | sort)
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} -I "$FRAMEWORK_RES" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$out/resources.ap_"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
# the app's own R is src/main/java/$app_pkg/R.java, with the ids that res/values/public.xml pins
rm -f "$gen/${app_pkg//.//}/R.java"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-resources.sh: R for $app_pkg and ${#pkgs[@]} library packages"
