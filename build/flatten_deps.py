#!/usr/bin/env python3
"""Developer tool (not run by the build): prints the flattened <dependency> lines for the pom.
Walks the POMs in ~/.m2 (fetching missing ones with one Maven run a level), highest version wins.
  flatten_deps.py [--align GROUP] [--force g:a:v] [--skip g:a] [--rename g:a=g:a2] g:a:v ..."""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, "%s-%s.pom" % (a, v))

def fetch(coords):
    coords = [c for c in coords if not os.path.exists(path(*c))]
    if not coords:
        return
    deps = "".join("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" % c
                   for c in coords)
    d = tempfile.mkdtemp()
    open(os.path.join(d, "pom.xml"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        '<artifactId>x</artifactId><version>1</version><dependencies>%s</dependencies></project>' % deps)
    r = subprocess.run(["mvn", "-B", "-q", "-ntp", "-fae", "dependency:resolve"], cwd=d, capture_output=True, text=True)
    for c in coords:
        if not os.path.exists(path(*c)):   # fetch one by one to see which fails
            subprocess.run(["mvn", "-B", "-q", "-ntp", "dependency:get", "-Dtransitive=false",
                            "-Dartifact=%s:%s:%s:pom" % c], capture_output=True)
            if not os.path.exists(path(*c)):
                sys.stderr.write("missing pom %s:%s:%s\n" % c)

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

cache = {}
def model(g, a, v):
    """(packaging, props, managed{(g,a):v}, deps[(g,a,v,scope,optional,type)])"""
    k = (g, a, v)
    if k in cache:
        return cache[k]
    p = path(g, a, v)
    if not os.path.exists(p):
        fetch([k])
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or "").strip()
    props, managed = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        _, pp, pm, _ = model(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        props.update(pp); managed.update(pm)
    g0 = t(root, "groupId") or (t(par, "groupId") if par is not None else g)
    v0 = t(root, "version") or (t(par, "version") if par is not None else v)
    props.update({"project.groupId": g0, "project.version": v0, "pom.version": v0, "version": v0})
    pe = root.find(NS + "properties")
    if pe is not None:
        for e in pe:
            props[e.tag.replace(NS, "")] = (e.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm.findall(NS + "dependency"):
            dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
            if t(d, "scope") == "import":
                managed.update(model(dg, da, dv)[2])
            else:
                managed[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or managed.get((dg, da), "")
            deps.append((dg, da, dv, t(d, "scope") or "compile", t(d, "optional") == "true"))
    r = (t(root, "packaging") or "jar", props, managed, deps)
    cache[k] = r
    return r

def main(argv):
    align, force, skip, rename, seeds = [], {}, set(), {}, []
    i = 0
    while i < len(argv):
        x = argv[i]
        if x in ("--align", "--force", "--skip", "--rename"):
            y = argv[i + 1]; i += 2
            if x == "--align": align.append(y)
            elif x == "--force": g, a, v = y.split(":"); force[(g, a)] = v
            elif x == "--skip": skip.add(y)
            else: s, d = y.split("="); rename[s] = d
        else:
            seeds.append(tuple(x.split(":"))); i += 1
    best = {}
    todo = list(seeds)
    while todo:
        todo = [tuple(rename.get("%s:%s" % (g, a), "%s:%s" % (g, a)).split(":")) + (v,) for g, a, v in todo]
        todo = [(g, a, force.get((g, a), re.sub(r"^[\[(]([^,\])]*).*$", r"\1", v))) for g, a, v in todo]
        fetch(list({c for c in todo if ":".join(c[:2]) not in skip}))
        nxt = []
        for g, a, v in todo:
            if "%s:%s" % (g, a) in skip:
                continue
            if (g, a) in best and vkey(best[(g, a)]) >= vkey(v):
                continue
            best[(g, a)] = v
            for dg, da, dv, scope, opt in model(g, a, v)[3]:
                if scope in ("compile", "runtime") and not opt and dv:
                    nxt.append((dg, da, dv))
        todo = nxt
    for grp in align:
        top = max((v for (g, a), v in best.items() if g == grp), key=vkey, default=None)
        for (g, a) in list(best):
            if g == grp and (g, a) not in force:
                best[(g, a)] = top
    fetch([(g, a, v) for (g, a), v in best.items()])
    for (g, a), v in sorted(best.items()):
        pk = model(g, a, v)[0]
        typ = {"aar": "<type>aar</type>", "pom": "<type>pom</type>"}.get(pk, "")
        print("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s"
              "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
              % (g, a, v, typ))

if __name__ == "__main__":
    main(sys.argv[1:])
