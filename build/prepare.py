#!/usr/bin/env python3
"""Build step run by Maven (see pom.xml). With `unpack-aars` (profile aars, run first): unpacks
the fetched AARs. Else, in generate-sources:
1. readies each unpacked AAR's res/ (filtered for Debian's aapt v1 and its API-29 framework)
   and the package name for its R;
2. copies the sources that are in the build (all of src/main/java but what build/excluded.txt
   names) to target/generated-sources/app, and the tests (all of src/test/java but what
   build/excluded-tests.txt names) to target/generated-test-sources/app;
3. runs aapt over the app's res and the libraries' res: R.java for the app and for every library
   package, and one resource APK;
4. writes com/android/tools/test_config.properties, through which Robolectric finds them."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AAR = os.path.join(T, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ixvelio.app.remove"
# android:lStar (API 31) is not in aapt's API-29 framework; it is dropped from the res and its
# index put back into the R classes with the id it has at run time (SDK 35).
LSTAR_ID = 0x01010647


def filter_values(text):
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    return "\n".join(l for l in text.split("\n") if "android:lStar" not in l)


def filter_res(aar_res, out):
    macros = {}
    for folder, _, files in os.walk(aar_res):
        for name in files:
            if name.endswith(".xml"):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(folder, name)).read()))
    for folder, _, files in os.walk(aar_res):
        kind = os.path.relpath(folder, aar_res).split(os.sep)[0]
        v = re.search(r"-v(\d+)", kind)
        if v and int(v.group(1)) > 29:
            continue
        for name in files:
            data = open(os.path.join(folder, name), "rb").read()
            if name.endswith(".xml"):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], data.decode())
                if kind.startswith("values"):
                    text = filter_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)
                data = text.encode()
            dest = os.path.join(out, os.path.relpath(folder, aar_res), name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            open(dest, "wb").write(data)


def unzip_aars():
    """Run by `mvn -Paars initialize`: unpacks each AAR that the dependency plugin fetched into
    target/aar/packed to target/aar/<group>.<artifact>-<version>/ (classes.jar, res/, R.txt)."""
    packed = os.path.join(AAR, "packed")
    for name in sorted(os.listdir(packed)):
        out = os.path.join(AAR, name[:-len(".aar")])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(packed, name)) as z:
            for n in z.namelist():
                if n in ("classes.jar", "AndroidManifest.xml", "R.txt") or n.startswith("res/"):
                    z.extract(n, out)
        if not os.path.exists(os.path.join(out, "classes.jar")):
            zipfile.ZipFile(os.path.join(out, "classes.jar"), "w").close()
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)


def unpack_aars():
    """Reads the AARs that unzip_aars() unpacked."""
    packages, res_dirs = [], []
    for stem in sorted(os.listdir(AAR)):
        aar = os.path.join(AAR, stem)
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.isfile(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        rtxt = os.path.join(aar, "R.txt")
        if os.path.isfile(rtxt) and open(rtxt).read().strip():
            packages.append(package)
        if os.path.isdir(os.path.join(aar, "res")):
            res = os.path.join(T, "aar-res", stem)
            if not os.path.isdir(res):
                os.makedirs(res)
                filter_res(os.path.join(aar, "res"), res)
            if os.listdir(res):
                res_dirs.append(res)
    return packages, res_dirs


def copy_sources(kind="main", listing="excluded.txt"):
    out = os.path.join(T, "generated-sources" if kind == "main" else "generated-test-sources", "app")
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(ROOT, "src", kind, "java")
    excluded = []
    with open(os.path.join(ROOT, "build", listing)) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                excluded.append(line.rstrip("/"))
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if any(rel == e or rel.startswith(e + "/") for e in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(os.path.join(folder, name), dest)


def patch_lstar(r_dir):
    """Puts android:lStar back into the ColorStateListItem styleable of every generated R."""
    for folder, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(folder, name)
            text = open(path).read()
            m = re.search(r"public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};", text)
            if not m or "ColorStateListItem_android_lStar" in text:
                continue
            ids = [int(x.strip(), 16) for x in m.group(1).split(",") if x.strip()]
            fields = dict((int(v), k) for k, v in re.findall(r"public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);", text))
            names = [fields[i] for i in range(len(ids))]
            pairs = sorted(list(zip(ids, names)) + [(LSTAR_ID, "android_lStar")])
            text = text.replace(m.group(0), "public static final int[] ColorStateListItem = {\n            "
                                + ", ".join("0x%08x" % i for i, _ in pairs) + "\n        };")
            text = re.sub(r"\s*public static final int ColorStateListItem_\w+\s*=\s*\d+;", "", text)
            decl = "".join("\n        public static final int ColorStateListItem_%s = %d;" % (n, i) for i, (_, n) in enumerate(pairs))
            text = text.replace("public static final int[] ColorStateListItem = {", decl.lstrip("\n") + "\n        public static final int[] ColorStateListItem = {", 1)
            open(path, "w").write(text)


def run_aapt(packages, res_dirs):
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(T, "resources.apk")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", r_dir, "-F", apk]
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    app_res = os.path.join(ROOT, "src", "main", "res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    patch_lstar(r_dir)
    return apk


def write_test_config(apk):
    out = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    if sys.argv[1:] == ["unpack-aars"]:
        unzip_aars()
        sys.exit()
    packages, res_dirs = unpack_aars()
    copy_sources()
    copy_sources("test", "excluded-tests.txt")
    write_test_config(run_aapt(packages, res_dirs))
