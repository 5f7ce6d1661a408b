#!/usr/bin/env python3
"""Makes AAR resources (built for aapt2 and newer SDKs) acceptable to Debian's aapt1, which links
against framework-res.apk of Android 10 (API 29).
  aapt_compat.py fix RES_DIR...   edits the unpacked copies under target/ in place
  aapt_compat.py r-classes GEN_DIR APP_PACKAGE LIB_PACKAGE...
        puts android attrs newer than API 29, dropped from styleables by 'fix', back into the app's R.java
        (with their real ids), and writes one small R class per library package whose nested classes
        extend the app's (the JVM resolves a library's getstatic R$id.foo through the superclass)."""
import json, os, re, shutil, sys

MAX_API = 29
# android attrs newer than API 29 that libraries list in <declare-styleable>; ids from android.R.attr
# (android-all 15: javap -constants 'android.R$attr'). Add a line when aapt reports another one.
NEW_ANDROID_ATTRS = {"lStar": 0x01010647}
STATE = "target/aapt-compat.json"

def fix(dirs):
    for d in dirs:                                # 0. drop folders for newer APIs (-v30 and up)
        for q in os.listdir(d):
            m = re.search(r"-v(\d+)(?:-|$)", q)
            if m and int(m.group(1)) > MAX_API:
                shutil.rmtree(os.path.join(d, q))
    files = [os.path.join(r, f) for d in dirs for r, _, fs in os.walk(d) for f in fs if f.endswith(".xml")]
    isvalues = lambda p: os.path.basename(os.path.dirname(p)).startswith("values")
    macros, dropped = {}, {}
    for p in files:                               # 1. collect <macro> definitions (aapt2 only)
        if isvalues(p):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding="utf-8").read(), re.S):
                macros[m.group(1)] = m.group(2).strip()

    def styleable_fix(m):
        name = re.match(r'<declare-styleable name="([^"]+)"', m.group(0)).group(1)
        # 2. an android: attr may not be redefined in a styleable (no format, no enum/flag children)
        body = re.sub(r'<attr ([^>]*?)name="(android:[^"]+)"([^>]*?)/>',
                      lambda a: '<attr name="%s"/>' % a.group(2), m.group(0))
        body = re.sub(r'<attr ([^>]*?)name="(android:[^"]+)"([^>/]*)>(?:(?!<attr\b).)*?</attr>',
                      lambda a: '<attr name="%s"/>' % a.group(2), body, flags=re.S)
        seen = set()                              # 3. no attr twice in one styleable; newer android attrs out
        def keep(a):
            attr = a.group(1)
            if attr in seen: return ""
            seen.add(attr)
            if attr.startswith("android:") and attr[8:] in NEW_ANDROID_ATTRS:
                dropped.setdefault(name, []).append(attr[8:]); return ""
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"/>', keep, body)

    for p in files:
        s = o = open(p, encoding="utf-8").read()
        s = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', "", s, flags=re.S)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)          # 4. <id> tag
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)  # 5.
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable_fix, s, flags=re.S)
        if not isvalues(p):
            s = s.replace('"@id/', '"@+id/')     # 6. aapt1 rejects forward references to ids
            for a in NEW_ANDROID_ATTRS:           # 7. newer android attrs used in xml files
                s = re.sub(r'\s+android:%s="[^"]*"' % a, "", s)
        if s != o:
            open(p, "w", encoding="utf-8").write(s)
    json.dump(dropped, open(STATE, "w"))

def r_classes(gen, app, libs):
    dropped = json.load(open(STATE)) if os.path.exists(STATE) else {}
    p = os.path.join(gen, app.replace(".", "/"), "R.java")
    s = open(p, encoding="utf-8").read()
    s = s.replace("public static final class ", "public static class ")   # extendable by the libraries' R
    for st, attrs in dropped.items():
        m = re.search(r'public static final int\[\] %s = \{(.*?)\};' % re.escape(st), s, re.S)
        if not m: continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        new = sorted(ids + [NEW_ANDROID_ATTRS[a] for a in attrs])
        remap = {i: new.index(v) for i, v in enumerate(ids)}
        # the index constants of this styleable follow its array, up to the next array
        end = s.find("public static final int[]", m.end()); end = len(s) if end < 0 else end
        seg = re.sub(r'(public static final int %s_\w+ = )(\d+);' % re.escape(st),
                     lambda x: "%s%d;" % (x.group(1), remap[int(x.group(2))]), s[m.end():end])
        seg = "".join("\n        public static final int %s_android_%s = %d;" % (st, a, new.index(NEW_ANDROID_ATTRS[a]))
                      for a in attrs) + seg
        arr = "public static final int[] %s = {\n            %s\n        };" % (st, ", ".join("0x%08x" % v for v in new))
        s = s[:m.start()] + arr + seg + s[end:]
    open(p, "w", encoding="utf-8").write(s)
    kinds = re.findall(r"public static class (\w+) \{", s)
    for lib in sorted(set(libs) - {app}):
        d = os.path.join(gen, lib.replace(".", "/")); os.makedirs(d, exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, app, k) for k in kinds)
        open(os.path.join(d, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (lib, body))

if __name__ == "__main__":
    if sys.argv[1] == "fix": fix(sys.argv[2:])
    else: r_classes(sys.argv[2], sys.argv[3], sys.argv[4:])
