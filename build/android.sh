#!/usr/bin/env bash
# The Android part of the build, which Maven has no plugin for (called by maven-antrun-plugin, see pom.xml):
# AAR classes onto the class path, src/main/res linked by Debian's aapt2 into the resources APK Robolectric loads,
# compact R classes, the native-lib stand-in (stubs/native) and Robolectric's test_config.properties.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/flat" "$T/r-src" "$T/native" "$T/test-classes/com/android/tools"

# 1. Each AAR unpacked once; its classes.jar (and libs/*.jar) into target/classes.
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] && continue
  unzip -qo "$aar" -d "$d" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml 2>/dev/null || true
  # aapt2 here predates <macro> (material): expand each @macro/ reference and drop the definitions.
  grep -rlq '<macro ' "$d/res" 2>/dev/null && python3 - "$d/res" <<'PY'
import os, re, sys
files = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
for f in files:
    s = open(f).read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    if t != s:
        open(f, 'w').write(t)
PY
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
done

# 2. Resources. API 29's framework-res lacks a few newer framework resources that library resources name:
#    build/shim declares just those, with their real ids, under package "android" (never loaded at run time).
aapt package -f -x -M build/shim/AndroidManifest.xml -S build/shim/res -F "$T/shim.apk"  # -x: package id 0x01
R=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  [ -f "$T/flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
  R+=(-R "$T/flat/$n.zip")
done
rm -f "$T/flat/app.zip"
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
mkdir -p src/main/assets
aapt2 link -o "$T/resources.apk" --manifest src/main/AndroidManifest.xml -I "$FW" -I "$T/shim.apk" \
  "${R[@]}" -R "$T/flat/app.zip" --auto-add-overlay --no-version-vectors -A src/main/assets \
  --min-sdk-version 24 --target-sdk-version 34 --output-text-symbols "$T/R.txt"

# 3. R classes: the app's in full, and each library's with just its own symbols (ids from the app's R.txt).
python3 build/rgen.py "$T/R.txt" com.dortetra.android "$T/aar" "$T/r-src"
find "$T/r-src" -name '*.java' > "$T/r-src.list"
javac -nowarn -d "$T/classes" @"$T/r-src.list"

# 4. native-lib stand-in.
J=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -shared -fPIC -O2 -I"$J/include" -I"$J/include/linux" stubs/native/native_lib.c -o "$T/native/libnative-lib.so"

# 5. What Robolectric reads from the test class path.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.dortetra.android
PROPS
