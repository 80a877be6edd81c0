#!/usr/bin/env python3
"""The Android resource step of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unzips the classes of each AAR that maven-dependency-plugin copied: runtime AARs into target/classes,
   test-only AARs into target/test-classes, so that kotlinc, javac and surefire all see them.
2. Copies each runtime AAR's res/ and rewrites what Debian's aapt (v1) can't read (aapt2-only syntax).
3. Runs aapt: the app's src/main/res first, the AARs' res as overlays; R.java for cn.yq.days and for every
   library package that the code or the AARs read (--extra-packages), and target/android/resources.ap_.
4. Writes the test_config.properties that Robolectric reads to find the manifest and the resource table.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
ANDROID = os.path.join(T, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the framework-res.apk that Debian ships
# R packages that the sources read and that no AAR supplies
EXTRA = ["cn.yq.days", "androidx.recyclerview", "androidx.camera.view", "cn.yq.ad", "cn.elnelix.ad", "com.kj.core",
         "com.luck.picture.lib", "com.shuyu.gsyvideoplayer", "com.shuyu.gsyvideoplayer.lib"]


def aars(folder):
    d = os.path.join(ANDROID, folder)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith(".aar")) if os.path.isdir(d) else []


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as j, zipfile.ZipFile(j) as jar:
                    for entry in jar.namelist():
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(".kotlin_module"):
                            jar.extract(entry, dest)


def strip_comments(text):
    return re.sub(r"<!--.*?-->", "", text, flags=re.S)


def rewrite_values(text, macros):
    text = strip_comments(text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"\s*/>", r'<attr name="\1"/>', text)
    text = re.sub(r"<attr\s+name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\"\s*/>", r'<attr name="\1"/>', text)
    text = re.sub(r"<attr\s+name=\"android:lStar\"\s*/>", '<attr name="android_lStar"/>', text)
    text = re.sub(r"<item\s+name=\"android:lStar\"[^>]*>[^<]*</item>", "", text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r"(?=<attr\b)", m.group(2)):
            k = re.match(r"<attr\s+name=\"([^\"]+)\"\s*/>", line.strip())
            if k and k.group(1) in seen:
                line = line[line.index("/>") + 2:]
            elif k:
                seen.add(k.group(1))
            out.append(line)
        return m.group(1) + "".join(out) + m.group(3)
    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)
    return replace_macros(text, macros)


def replace_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def prepare_res(aar, dest):
    """Copies an AAR's res/ into dest with the rewrites aapt v1 needs; returns False when it has none."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return False
        macros = {}
        for n in names:
            if "/values" in n and n.endswith(".xml"):
                for k, v in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>",
                                       strip_comments(z.read(n).decode("utf-8")), flags=re.S):
                    macros[k] = v.strip()
        for n in names:
            folder = n.split("/")[1]
            api = re.search(r"-v(\d+)$", folder)
            if api and int(api.group(1)) > MAX_API:
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = rewrite_values(text, macros)
                else:
                    text = replace_macros(text, macros).replace('"@id/', '"@+id/')
                    text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
                data = text.encode("utf-8")
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
    return True


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        if "R.txt" not in z.namelist() or not z.read("R.txt").strip():
            return None
        m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
        return m.group(1).decode() if m else None


def main():
    main_aars, all_aars = aars("aar-main"), aars("aar-all")
    main_names = {os.path.basename(a) for a in main_aars}
    stamp = os.path.join(T, "classes", "aar-unzipped.txt")
    # the AAR list and this script's own text: a change to either unpacks again
    listing = "\n".join(sorted(os.path.basename(a) for a in all_aars)) + open(__file__).read()
    classes = os.path.join(T, "classes")
    if not (os.path.exists(stamp) and open(stamp).read() == listing and os.path.isdir(classes)):
        for a in all_aars:
            unzip_classes(a, classes if os.path.basename(a) in main_names else os.path.join(T, "test-classes"))
        res_root = os.path.join(ANDROID, "aar-res")
        shutil.rmtree(res_root, ignore_errors=True)
        os.makedirs(res_root)
        compat = os.path.join(res_root, "_compat", "res", "values")
        os.makedirs(compat)
        with open(os.path.join(compat, "compat_attrs.xml"), "w") as f:
            f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
        for a in main_aars:
            prepare_res(a, os.path.join(res_root, os.path.basename(a)[:-4]))
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        with open(stamp, "w") as f:
            f.write(listing)
    res_root = os.path.join(ANDROID, "aar-res")
    overlays = sorted(os.path.join(res_root, d, "res") for d in os.listdir(res_root)
                      if os.path.isdir(os.path.join(res_root, d, "res")))
    packages = list(EXTRA)
    for a in main_aars:
        p = aar_package(a)
        if p and p not in packages:
            packages.append(p)
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", r_dir, "-F", os.path.join(ANDROID, "resources.ap_"),
           "--extra-packages", ":".join(p for p in packages if p != "cn.yq.days")]
    app_res = os.path.join(ROOT, "src", "main", "res")
    cmd += ["-S", app_res] + [x for o in overlays for x in ("-S", o)]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    rc = subprocess.call(cmd)
    if rc:
        sys.exit(rc)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                % (manifest, os.path.join(ANDROID, "resources.ap_")))


if __name__ == "__main__":
    main()
