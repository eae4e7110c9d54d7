#!/usr/bin/env bash
# Makes the AARs that Maven resolved usable by a plain JVM build (run by exec-maven-plugin in
# phase initialize, after maven-dependency-plugin wrote target/aar-main.txt and aar-all.txt):
#   1. classes.jar (+ libs/*.jar) of every AAR -> unzipped into target/classes (test-only AARs
#      into target/test-classes), where kotlinc, kapt, javac and surefire all see them;
#   2. res/ of every main AAR + src/main/res -> one resource table linked by Debian's aapt (v1)
#      against Debian's framework-res.apk -> target/aapt/resources.ap_ (for Robolectric);
#      the app's ids are pinned to the committed R.java values (tools/ResIds.java);
#   3. R.java of every library package (aapt -J --extra-packages) -> compiled into target/classes.
#      The app's own R classes are not generated: the committed ones in src/main/java are used.
# Needs: bash, unzip, perl, JDK 17, aapt + android-framework-res (Debian packages).
set -euo pipefail

BASE=$(cd "$(dirname "$0")/.." && pwd)
T="${1:-$BASE/target}"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
[ -f "$T/aar-main.txt" ] && [ -f "$T/aar-all.txt" ] || { echo "run through Maven (mvn test): target/aar-*.txt missing" >&2; exit 1; }

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# Start from empty output folders: kapt sees target/classes (see pom), and Hilt skips its root
# component when it finds compiled classes of an earlier run there.
rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/aar-res" "$T/aapt" "$T/generated-sources/aapt-r"
mkdir -p "$T/aar/main" "$T/aar/test" "$T/aar-res" "$T/aapt" "$T/generated-sources/aapt-r" "$T/classes" "$T/test-classes"

# --- 1. unpack AARs; their classes go to the output folders ---------------------------------
aar_name() { # .../<group-tail>/<artifactId>/<version>/<artifactId>-<version>.aar -> group-tail.artifactId-version
  echo "$1" | awk -F/ '{print $(NF-3) "." $(NF-2) "-" $(NF-1)}'
}
unpack() { # $1 = aar file, $2 = dest dir, $3 = classes dest
  mkdir -p "$2"
  unzip -qq -o "$1" -d "$2"
  for j in "$2/classes.jar" "$2"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$3"; fi
  done
}
tr ':' '\n' < "$T/aar-main.txt" | grep . > "$T/aapt/aars-main.txt" || true
tr ':' '\n' < "$T/aar-all.txt" | grep . > "$T/aapt/aars-all.txt" || true
while IFS= read -r f; do unpack "$f" "$T/aar/main/$(aar_name "$f")" "$T/classes"; done < "$T/aapt/aars-main.txt"
while IFS= read -r f; do
  grep -qxF "$f" "$T/aapt/aars-main.txt" && continue    # already a main dependency
  unpack "$f" "$T/aar/test/$(aar_name "$f")" "$T/test-classes"
done < "$T/aapt/aars-all.txt"
for d in "$T/classes" "$T/test-classes"; do
  rm -rf "$d/META-INF/MANIFEST.MF" "$d/META-INF/versions" "$d/module-info.class"
done

# --- 2. make AAR resources digestible for aapt v1 -------------------------------------------
# public framework attrs known to Debian's framework-res (Android 10, API 29)
aapt dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$T/aapt/framework-attrs.txt"

RES_ARGS=()
PKGS=()
# Maven's resolution order (a library before its dependencies): with aapt v1 the first -S that
# defines a resource wins, like the app-over-library priority of the Android Gradle plugin
while IFS= read -r f; do
  n=$(aar_name "$f"); d="$T/aar/main/$n"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    cp -r "$d/res" "$T/aar-res/$n"
    RES_ARGS+=(-S "$T/aar-res/$n")
  fi
  # a library gets an R class when its R.txt is non-empty (its code reads <package>.R.<type>.<name>)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$T/aapt/aars-main.txt"

# Rewrite what aapt2 accepts but aapt v1 does not:
#  - <id name="x"/>                          -> <item type="id" name="x"/>
#  - <attr name="android:x" format=".."/>    -> <attr name="android:x"/>  (format on a framework attr)
#  - <attr name="android:x"/> with x newer than API 29 (e.g. lStar)
#                                            -> <attr name="android_x" .../>, a local attr; the
#                                               field R.styleable.<S>_android_x keeps its name, so
#                                               library code still finds it
unknown=$(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$T/aar-res" 2>/dev/null | sed 's/.*android://; s/"//' | sort -u \
          | comm -23 - "$T/aapt/framework-attrs.txt" | paste -sd'|' || true)
find "$T/aar-res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;'
if [ -n "$unknown" ]; then
  echo "android-prep: framework attrs unknown to API 29, made local: $unknown"
  find "$T/aar-res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
    "s{<attr\\s+name=\"android:($unknown)\"\\s*/>}{<attr name=\"android_\$1\" format=\"float|integer|reference|color|dimension|boolean|string|fraction\"/>}g"
fi

# --- 3. pin the app's ids: public.xml + ids.xml generated from the committed R classes -------
javac -nowarn -d "$T/aapt/tools" "$BASE/tools/ResIds.java"
resids() { java -cp "$T/aapt/tools" ResIds "$@"; }
mapfile -t COMMITTED_R < <(find "$BASE/src/main/java" -name R.java | sort)
resids public "$T/aapt/public-res" "$T/aapt/type-perm.txt" "$APP_RES" "${COMMITTED_R[@]}"

# --- 4. link: public ids, app res (wins), then libraries as overlays -------------------------
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$T/aapt/public-res" -S "$APP_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -m -J "$T/generated-sources/aapt-r" --extra-packages "$EXTRA" \
  -F "$T/aapt/resources-aapt.ap_"
# undo the attr <-> 0x01 type swap (aapt v1 insists on attr being type 0x01)
resids remap-apk "$T/aapt/resources-aapt.ap_" "$T/aapt/resources.ap_" "$T/aapt/type-perm.txt"
resids remap-java "$T/generated-sources/aapt-r" "$T/aapt/type-perm.txt"
cp "$MANIFEST" "$T/aapt/AndroidManifest.xml"

# --- 5. library R classes; the generated R of any package with a committed R.java is dropped --
while IFS= read -r r; do
  rel=${r#"$T/generated-sources/aapt-r/"}
  if [ -f "$BASE/src/main/java/$rel" ] || [ "$rel" = "${APP_PKG//.//}/R.java" ]; then rm -f "$r"; fi
done < <(find "$T/generated-sources/aapt-r" -name R.java)
find "$T/generated-sources/aapt-r" -name R.java > "$T/aapt/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/aapt/r-sources.txt"

echo "android-prep: $(wc -l < "$T/aapt/aars-main.txt") main AARs, $(ls "$T"/aar/test | wc -l) test-only AARs," \
     "$(wc -l < "$T/aapt/r-sources.txt") library R classes, resources in target/aapt/resources.ap_"
