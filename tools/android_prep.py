#!/usr/bin/env python3
"""Android step of the plain-Maven build; exec-maven-plugin runs it in generate-sources.

usage: android_prep.py <basedir> <framework-res.apk for aapt -I> <build dir> <own packages> <extra R packages> <R packages aapt writes>
inputs: <build dir>/android/aar-main.txt, aar-test.txt (maven-dependency-plugin:build-classpath, includeTypes=aar)

0. Sources: the own packages (paths under src/main/java, comma-separated; !path leaves a file out) are linked into <build dir>/staged/main,
   their tests (same paths under src/test/java) into <build dir>/staged/test: what is not named is not compiled.

1. AAR classes on the class path: classes.jar (+ libs/*.jar) of every runtime AAR is extracted into
   target/classes (javac, kotlinc and surefire all see that folder), of every test-only AAR into
   target/test-classes. AARs built on the old support library are mapped to AndroidX first (see jetify).
2. Resources: app res + every AAR's res/ are linked by Debian's aapt (v1) against the android-all-14 jar:
     target/generated-sources/r/<pkg>/R.java  app R, copied for every AAR package and each extra package
     target/android/resources.ap_            binary resources + manifest, for Robolectric
   The project's own R.java files (in the staged packages) keep their values: each of them is pinned in a
   generated public.xml (a clash between two of them fails the build), and no R is written over them.
   aapt v1 predates some aapt2 syntax found in current AARs: the extracted copies are rewritten first
   (see downlevel_res), and res/navigation is turned into xml + aliases (see prepare_app_res).
Python 3 stdlib only.
"""
import io, os, re, shutil, subprocess, sys, zipfile


def read_list(path):
    txt = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in txt.split(os.pathsep) if p.endswith('.aar')]


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for j in [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as inner:
                for m in inner.infolist():
                    if not m.is_dir() and not m.filename.upper().startswith('META-INF/MANIFEST'):
                        out = os.path.join(dest, m.filename)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        data = inner.read(m)
                        open(out, 'wb').write(jetify_class(data) if m.filename.endswith('.class') else data)


def pom_text(aar):
    pom = aar[:-4] + '.pom'
    return open(pom, encoding='utf-8', errors='replace').read() if os.path.exists(pom) else ''


def pom_deps(aar):
    t = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', pom_text(aar), flags=re.S)
    out = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', t, re.S):
        g, a = re.search(r'<groupId>\s*(.*?)\s*</groupId>', d), re.search(r'<artifactId>\s*(.*?)\s*</artifactId>', d)
        if g and a:
            out.append((g.group(1), a.group(1)))
    return out


def pom_group(aar):
    t = pom_text(aar)
    top = re.sub(r'<(parent|dependencies|dependencyManagement|build|profiles)>.*?</\1>', '', t, flags=re.S)
    g = re.search(r'<groupId>\s*(.*?)\s*</groupId>', top) or re.search(r'<groupId>\s*(.*?)\s*</groupId>', t)
    return g.group(1) if g else None


def xml_block(names):
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(names)


def prepare_app_res(src, dest):
    """Copy res/.  aapt v1 has no 'navigation' type ('invalid resource directory name'): move
    navigation*/X.xml to xml*/X__navigation.xml and declare <item type="navigation" name="X">@xml/X__navigation</item>.
    R.navigation.X exists (pinnable in public.xml), @navigation/X works in XML, and Resources.getXml() follows
    the reference, so NavInflater is happy."""
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    aliases = {}
    for d in sorted(os.listdir(dest)):
        if d == 'navigation' or d.startswith('navigation-'):
            qual = d[len('navigation'):]
            os.makedirs(os.path.join(dest, 'xml' + qual), exist_ok=True)
            for f in sorted(os.listdir(os.path.join(dest, d))):
                if f.endswith('.xml'):
                    shutil.move(os.path.join(dest, d, f), os.path.join(dest, 'xml' + qual, f[:-4] + '__navigation.xml'))
                    aliases.setdefault(qual, []).append(f[:-4])
            shutil.rmtree(os.path.join(dest, d))
    for qual, names in aliases.items():
        os.makedirs(os.path.join(dest, 'values' + qual), exist_ok=True)
        with open(os.path.join(dest, 'values' + qual, 'zz_navigation_aliases.xml'), 'w') as f:
            f.write(xml_block('    <item type="navigation" name="%s">@xml/%s__navigation</item>\n' % (n, n) for n in names))
    return dest


ID_TAG = re.compile(r'<id(\s+name=)')
MACRO_DEF = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')
PCT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ANDROID_ATTR_FMT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?name="android:([^"]+)"(?:\s+format="[^"]*")?\s*/>')
SELF_ATTR = re.compile(r'\s*<attr\s+name="([^"]+)"\s*/>')


def downlevel_res(res_dirs):
    """Rewrite (copies of) res XML so that aapt v1 accepts what aapt2 accepts:
    - <id name=".."/>                           -> <item type="id" name=".."/>          (lifecycle, activity, savedstate)
    - <macro name="m">v</macro>, @macro/m        -> expanded in place, as aapt2 does      (material >= 1.6)
    - <dimen name="x">30%</dimen>                -> <item type="dimen" format="fraction"> (material)
    - <attr format=".." name="android:x"/> in a declare-styleable -> no format; duplicate attrs dropped (constraintlayout)
    - every @+id/x of every file declared up front (aapt v1 rejects a forward @id/x reference; also makes
      <public type="id"> in public.xml work for ids that only layouts create)"""
    files = [os.path.join(r, f) for rd in res_dirs for r, _, fs in os.walk(rd) for f in fs if f.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros, ids = {}, set()
    for f, t in texts.items():
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', t))
        if '<macro' in t:
            macros.update((m.group(1), m.group(2).strip()) for m in MACRO_DEF.finditer(t))
            texts[f] = MACRO_DEF.sub('', t)

    def expand(t):
        for _ in range(10):
            n = MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), t)
            if n == t:
                return t
            t = n
        return t

    def fix_styleable(m):
        body = ANDROID_ATTR_FMT.sub(r'<attr name="android:\1"/>', m.group(2))
        seen = set(re.findall(r'<attr\s+name="([^"]+)"[^/>]*>', body))   # attrs declared with a body
        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return m.group(1) + SELF_ATTR.sub(once, body) + m.group(3)

    for f, t in texts.items():
        o = t
        if '@macro/' in t:
            t = expand(t)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            t = ID_TAG.sub(r'<item type="id"\1', t).replace('</id>', '</item>')
            t = PCT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            if '<declare-styleable' in t:
                t = STYLEABLE.sub(fix_styleable, t)
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
    os.makedirs(os.path.join(res_dirs[0], 'values'), exist_ok=True)
    with open(os.path.join(res_dirs[0], 'values', 'zz_all_plus_ids.xml'), 'w') as fh:
        fh.write(xml_block('    <item type="id" name="%s"/>\n' % n for n in sorted(ids)))


# Jetifier's mapping for the support-library classes that the old AARs use
JETIFY = [('android/support/annotation/', 'androidx/annotation/'),
          ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
          ('android/support/v4/content/res/ResourcesCompat', 'androidx/core/content/res/ResourcesCompat'),
          ('android/support/v4/graphics/drawable/DrawableCompat', 'androidx/core/graphics/drawable/DrawableCompat'),
          ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
          ('android/support/v7/widget/AppCompat', 'androidx/appcompat/widget/AppCompat'),
          ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
          ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]


def jetify_class(data):
    """Rewrite the class file's constant-pool strings by JETIFY (the rest of the file is left as it is)."""
    if b'android/support/' not in data:
        return data
    out, i, n, k = bytearray(data[:10]), 10, int.from_bytes(data[8:10], 'big'), 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = int.from_bytes(data[i + 1:i + 3], 'big')
            t = data[i + 3:i + 3 + ln].decode('latin-1')
            for a, b in JETIFY:
                t = t.replace(a, b)
            b2 = t.encode('latin-1')
            out += bytes([1]) + len(b2).to_bytes(2, 'big') + b2
            i += 3 + ln
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def jetify_res(res_dir):
    for r, _, fs in os.walk(res_dir):
        for f in fs:
            p = os.path.join(r, f)
            t = open(p, encoding='utf-8').read() if f.endswith('.xml') else ''
            if 'android.support.' in t:
                for a, b in JETIFY:
                    t = t.replace(a.replace('/', '.'), b.replace('/', '.'))
                open(p, 'w', encoding='utf-8').write(t)


def stage(basedir, build, own, generated_r):
    """Link the files of the named own packages (and their tests) into <build>/staged/{main,test}; the R.java of a
    package in generated_r is left out (aapt writes that R: aapt v1 can pin no attr ids, the first type must be attr)."""
    skip = set(os.path.join(*p.split('.'), 'R.java') for p in generated_r) | set(p[1:] for p in own if p.startswith('!'))
    own = [p for p in own if not p.startswith('!')]
    for kind, src in (('main', 'src/main/java'), ('test', 'src/test/java')):
        dest = os.path.join(build, 'staged', kind)
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        for p in own:
            s = os.path.join(basedir, src, p)
            for r, _, fs in ([(os.path.dirname(s), None, [os.path.basename(s)])] if os.path.isfile(s) else os.walk(s)):
                for f in fs:
                    rel = os.path.relpath(os.path.join(r, f), os.path.join(basedir, src))
                    if rel not in skip and not os.path.exists(os.path.join(dest, rel)):
                        os.makedirs(os.path.dirname(os.path.join(dest, rel)), exist_ok=True)
                        os.symlink(os.path.join(r, f), os.path.join(dest, rel))


R_CLASS = re.compile(r'\bstatic\s+final\s+class\s+(\w+)\s*\{(.*?)\n    \}', re.S)
R_INT = re.compile(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
R_ARR = re.compile(r'\b(\w+)\s*=\s*(?:new\s+int\s*\[\]\s*)?\{([^}]*)\}')
R_IDX = re.compile(r'\b(\w+)_(\w+)\s*=\s*(\w+)\s*;')


def own_r_pins(staged):
    """(type, name) -> id of every value in the staged packages' own R.java files; also their packages."""
    pins, pkgs, where = {}, set(), {}
    for r, _, fs in os.walk(staged, followlinks=True):
        if 'R.java' not in fs:
            continue
        t = re.sub(r'//[^\n]*|/\*.*?\*/', '', open(os.path.join(r, 'R.java'), encoding='utf-8').read(), flags=re.S)
        pkgs.add(re.search(r'^package\s+([\w.]+);', t, re.M).group(1))
        found = []
        for m in R_CLASS.finditer(t):
            typ, body = m.group(1), m.group(2)
            if typ == 'styleable':
                arrays = {a.group(1): [int(x, 0) for x in a.group(2).replace(' ', '').split(',') if x]
                          for a in R_ARR.finditer(body)}
                local = dict((v.group(1), v.group(2)) for v in re.finditer(r'\bint\s+(\w+)\s*=\s*(\d+)\s*;', body))
                for ix in R_IDX.finditer(body):
                    arr, attr, val = ix.groups()
                    while arr not in arrays and '_' in attr:       # names with '_' inside the array's name
                        a2, _, attr = attr.partition('_')
                        arr = arr + '_' + a2
                    val = local.get(val, val)
                    if arr in arrays and val.isdigit() and not attr.startswith('android_'):
                        rid = arrays[arr][int(val)]
                        if rid >> 24 == 0x7f:
                            found.append(('attr', attr, rid))
                continue
            for v in R_INT.finditer(body):
                found.append((typ, v.group(1), int(v.group(2), 0)))
        if any(t == 'attr' for t, _, _ in found):
            sys.exit('%s/R.java holds attr ids, which aapt v1 cannot pin: name its package in r.generated' % r)
        for typ, name, rid in found:
            k = (typ, name)
            if pins.get(k, rid) != rid:
                sys.exit('R clash: %s/%s is 0x%08x in %s but 0x%08x in %s' % (typ, name, rid, r, pins[k], where[k]))
            pins[k], where[k] = rid, r
    seen = {}
    for k, rid in pins.items():
        if rid in seen:
            sys.exit('R clash: 0x%08x is both %s/%s and %s/%s' % ((rid,) + seen[rid] + k))
        seen[rid] = k
    return pins, pkgs


def main():
    basedir, framework_jar, target = sys.argv[1], sys.argv[2], sys.argv[3]
    own = [p.strip().strip('/') for p in sys.argv[4].split(',') if p.strip()]
    extra_pkgs = [p for p in re.split('[:,]', sys.argv[5]) if p]
    generated_r = [p for p in re.split('[:,]', sys.argv[6]) if p]
    work = os.path.join(target, 'android')
    stage(basedir, target, own, generated_r)
    pins, own_r = own_r_pins(os.path.join(target, 'staged', 'main'))
    aar_main = read_list(os.path.join(work, 'aar-main.txt'))
    aar_test = [a for a in read_list(os.path.join(work, 'aar-test.txt')) if a not in set(aar_main)]

    # 1. classes
    for aar in aar_main:
        extract_classes(aar, os.path.join(target, 'classes'))
    for aar in aar_test:
        extract_classes(aar, os.path.join(target, 'test-classes'))

    # 2. resources of the runtime AARs
    res_root = os.path.join(work, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(os.path.join(work, 'assets'), ignore_errors=True)
    info, by_ga = {}, {}
    for aar in aar_main:
        parts = os.path.normpath(aar).split(os.sep)
        dest = os.path.join(res_root, re.sub(r'[^A-Za-z0-9_.-]', '_', '%s-%s' % (parts[-3], parts[-2])))
        pkg, resdir = None, None
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            has_r = 'R.txt' in names and bool(z.read('R.txt').strip())
            if has_r and 'AndroidManifest.xml' in names:
                m = re.search(r'package\s*=\s*"([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace'))
                pkg = m.group(1) if m else None
            for n in names:
                if n.startswith('res/') and not n.endswith('/'):
                    z.extract(n, dest)
                    resdir = os.path.join(dest, 'res')
                elif n.startswith('assets/') and not n.endswith('/'):
                    z.extract(n, work)                      # -> target/android/assets (app assets copied over)
        info[aar] = (pkg, resdir)
        by_ga[(pom_group(aar), parts[-3])] = aar

    # aapt v1: the left-most -S wins -> consumers before their dependencies (topological, else class-path order)
    edges = {a: [by_ga[d] for d in pom_deps(a) if d in by_ga and by_ga[d] != a] for a in aar_main}
    indeg = {a: 0 for a in aar_main}
    for ds in edges.values():
        for d in ds:
            indeg[d] += 1
    order, ready = [], [a for a in aar_main if indeg[a] == 0]
    while ready:
        a = ready.pop(0)
        order.append(a)
        for d in edges[a]:
            indeg[d] -= 1
            if indeg[d] == 0:
                ready.append(d)
    order += [a for a in aar_main if a not in order]

    app_res = prepare_app_res(os.path.join(basedir, 'src', 'main', 'res'), os.path.join(work, 'app-res'))
    res_dirs = [app_res] + [info[a][1] for a in order if info[a][1]]
    downlevel_res(res_dirs)
    for d in res_dirs[1:]:
        jetify_res(d)
    with open(os.path.join(app_res, 'values', 'public.xml'), 'w') as fh:
        fh.write(xml_block('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, i) for (t, n), i in sorted(pins.items())))
    with open(os.path.join(app_res, 'values', 'zz_pinned_ids.xml'), 'w') as fh:
        fh.write(xml_block('    <item type="id" name="%s"/>\n' % n for (t, n) in sorted(pins) if t == 'id'))
    manifest = os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')
    app_pkg = re.search(r'package\s*=\s*"([^"]+)"', open(manifest).read()).group(1)
    pkgs = []
    for p in [info[a][0] for a in order] + extra_pkgs + generated_r:
        if p and p != app_pkg and p not in pkgs and p not in own_r:
            pkgs.append(p)
    assets = os.path.join(work, 'assets')
    os.makedirs(assets, exist_ok=True)
    if os.path.isdir(os.path.join(basedir, 'src', 'main', 'assets')):
        shutil.copytree(os.path.join(basedir, 'src', 'main', 'assets'), assets, dirs_exist_ok=True)

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # no --extra-packages: aapt would write the same R.java once per package (~5 s for 40); copied below instead
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework_jar, '-J', gen, '-A', assets, '-F', os.path.join(work, 'resources.ap_')]
    for d in res_dirs:
        cmd += ['-S', d]
    open(os.path.join(work, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    for line in r.stdout.splitlines():                  # aapt v1 warns a lot about the newer framework table
        if line.strip() and 'ResourceType' not in line:
            print('aapt: ' + line)
    if r.returncode != 0:
        sys.exit('aapt failed (%d); command in %s' % (r.returncode, os.path.join(work, 'aapt-command.txt')))

    # drop aapt's javadoc (MBs per package), then one identical R per library/extra package (what
    # aapt --extra-packages would produce): com.example.feature.R.id.x == com.example.app.R.id.x
    app_r = os.path.join(gen, *app_pkg.split('.'), 'R.java')
    t = re.sub(r'\n\s*\n', '\n', re.sub(r'/\*.*?\*/', '', open(app_r, encoding='utf-8').read(), flags=re.S))
    open(app_r, 'w', encoding='utf-8').write(t)
    for p in pkgs:
        os.makedirs(os.path.join(gen, *p.split('.')), exist_ok=True)
        open(os.path.join(gen, *p.split('.'), 'R.java'), 'w', encoding='utf-8').write(
            t.replace('package %s;' % app_pkg, 'package %s;' % p, 1))
    print('android_prep: %d runtime AARs, %d test-only AARs, %d res dirs, R for %s + %d more packages'
          % (len(aar_main), len(aar_test), len(res_dirs), app_pkg, len(pkgs)))


if __name__ == '__main__':
    main()
