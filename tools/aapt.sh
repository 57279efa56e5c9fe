#!/usr/bin/env bash
# Makes every R class (the app's, com.alroren.platform's and each library's, with one set of ids)
# and the binary resources Robolectric loads, with Debian's aapt.
# Usage: aapt.sh <unpacked AARs dir> <generated sources dir> <build dir> <framework-res.apk>
set -euo pipefail
aars=$1 gen=$2 out=$3 framework=$4
here=$(cd "$(dirname "$0")/.." && pwd)

# Unpacks each AAR and joins the classes of all into aars.jar, leaving out data binding 1.3.1's
# ViewDataBinding: its stand-in in stubs/ takes its place.
python3 - "$aars" <<'PY'
import sys, zipfile, os, glob
aars = sys.argv[1]
with zipfile.ZipFile(os.path.join(aars, "aars.jar.tmp"), "w", zipfile.ZIP_DEFLATED) as out:
    seen = set()
    for aar in sorted(glob.glob(os.path.join(aars, "*.aar"))):
        folder = aar[:-4]
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        jar = os.path.join(folder, "classes.jar")
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name in seen or name.endswith("/") or name.startswith("META-INF/") \
                        or name.startswith("android/databinding/ViewDataBinding"):
                    continue
                seen.add(name)
                out.writestr(name, z.read(name))
os.replace(os.path.join(aars, "aars.jar.tmp"), os.path.join(aars, "aars.jar"))
PY

args=() packages=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
packages+=(com.alroren.platform)
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$gen"
aapt package -f -m -M "$here/src/main/AndroidManifest.xml" -S "$here/src/main/res" "${args[@]}" \
  --auto-add-overlay -I "$framework" -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
