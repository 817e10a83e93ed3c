#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR of target/aars: its classes.jar and libs/*.jar into target/lib-classes, hard-linked
   anew into target/classes at each build (where kotlinc, javac and surefire see them), its res/ into target/aar-res/<name> with the rewrites that Debian's
   aapt 10 needs, its R.txt and manifest package.
2. Links src/main/res and the libraries' res with aapt into target/resources.apk (read by Robolectric)
   and writes the R classes: the app's R for net.syverix.jacars and the project's own packages, and
   each library's R from its R.txt with the app's ids.
3. Copies src/main/java and stubs/ into target/src-build, leaving out the files named in left-out.txt
   (but for those named in the optional file of the third argument).
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, 'target')
# A file naming left-out files to build anyway, one path a line (to try files before they come in).
EXTRA = sys.argv[3] if len(sys.argv) > 3 else ''
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'lib-classes')   # the libraries' classes; target/classes starts from them
AAR_RES = os.path.join(TARGET, 'aar-res')
GEN_R = os.path.join(TARGET, 'generated-sources', 'r')
SRC_BUILD = os.path.join(TARGET, 'src-build')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'net.syverix.jacars'
# The project's own packages whose R the code names: each gets the app's R.
OWN_R_PACKAGES = ['tj.somon.somontj', 'com.aldenex', 'com.syverix.advert.review', 'com.syverix.postad',
                  'com.syverix.seller.card', 'com.syverix.icons', 'vigo.sdk', 'com.cyteto.mobile.sdk.android',
                  'com.syverix.inappwebview.ui', 'com.syverix.storybook', 'com.syverix.typography',
                  'com.mapbox.maps']
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'


def stamp_ok(path, sources):
    return os.path.exists(path) and all(os.path.getmtime(s) <= os.path.getmtime(path) for s in sources)


# ---------------------------------------------------------------- 1. AARs
def unpack_jar(data, name):
    with zipfile.ZipFile(data) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n.endswith('module-info.class') or n.startswith('META-INF/versions/'):
                continue
            if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                n = n[:-len('.kotlin_module')] + '-' + name + '.kotlin_module'
            out = os.path.join(CLASSES, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(info) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack_aars():
    libs = {}
    stamps = os.path.join(CLASSES, '.stamps')
    if os.path.isdir(stamps) and set(os.listdir(stamps)) - {f[:-4] for f in os.listdir(AARS)}:
        shutil.rmtree(CLASSES)   # an AAR was dropped: unpack the current ones anew
        shutil.rmtree(AAR_RES, ignore_errors=True)
    for f in sorted(os.listdir(AARS)):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        aar = os.path.join(AARS, f)
        dest = os.path.join(AAR_RES, name)
        stamp = os.path.join(CLASSES, '.stamps', name)
        if not stamp_ok(stamp, [aar]):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                for info in z.infolist():
                    n = info.filename
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        import io
                        unpack_jar(io.BytesIO(z.read(info)), name + ('' if n == 'classes.jar' else '-' + os.path.basename(n)[:-4]))
                    elif n in ('R.txt', 'AndroidManifest.xml') or (n.startswith('res/') and not info.is_dir()):
                        out = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as o:
                            o.write(z.read(info))
            if os.path.isdir(os.path.join(dest, 'res')):
                fix_res(os.path.join(dest, 'res'))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        pkg = None
        man = os.path.join(dest, 'AndroidManifest.xml')
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
            pkg = m.group(1) if m else None
        libs[name] = dict(dir=dest, package=pkg)
    return libs


# ---------------------------------------------- rewrites for aapt 10
def too_new(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m and int(m.group(1)) >= 30


def fix_res(res):
    for folder in list(os.listdir(res)):
        if too_new(folder):
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        d = os.path.join(res, folder)
        for f in list(os.listdir(d)):
            p = os.path.join(d, f)
            if not f.endswith('.xml'):
                continue
            text = orig = open(p, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'android:lStar="[^"]*"', '', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = fix_styleable_android_attrs(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            if 'aapt:attr' in text:
                text = extract_aapt_attrs(res, folder, f, text)
            if text != orig:
                open(p, 'w', encoding='utf-8').write(text)


def fix_styleable_android_attrs(text):
    def styleable(m):
        body = m.group(0)
        body = re.sub(r'<attr\b[^>]*?\bname="(android:[^"]+)"[^>]*?/>', r'<attr name="\1"/>', body)
        body = re.sub(r'<attr\b[^>]*?\bname="(android:[^"]+)"[^>/]*>.*?</attr>', r'<attr name="\1"/>', body, flags=re.S)
        return body
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)


def extract_aapt_attrs(res, folder, fname, text):
    """Moves each inline <aapt:attr> into a sibling resource file and points the attribute at it."""
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('aapt', AAPT_NS)
    for prefix, uri in re.findall(r'xmlns:([A-Za-z0-9_]+)="([^"]+)"', text):
        ET.register_namespace(prefix, uri)
    root = ET.fromstring(text)
    base = fname[:-4]
    counter = [0]
    qualifiers = folder.split('-', 1)[1] if '-' in folder else ''

    def walk(el):
        for child in list(el):
            if child.tag == '{%s}attr' % AAPT_NS:
                attr = child.get('name')
                inner = list(child)[0]
                tag = inner.tag.split('}')[-1]
                kind = 'animator' if tag in ('objectAnimator', 'set', 'animator', 'propertyValuesHolder') else \
                    'interpolator' if tag.endswith('Interpolator') else 'drawable'
                counter[0] += 1
                name = '%s__%d' % (base, counter[0])
                out_dir = os.path.join(res, kind + ('-' + qualifiers if qualifiers else ''))
                os.makedirs(out_dir, exist_ok=True)
                walk(inner)
                xml = ET.tostring(inner, encoding='unicode')
                open(os.path.join(out_dir, name + '.xml'), 'w', encoding='utf-8').write(
                    '<?xml version="1.0" encoding="utf-8"?>\n' + xml)
                ns, local = attr.split(':')
                key = '{%s}%s' % (ANDROID_NS, local) if ns == 'android' else local
                el.set(key, '@%s/%s' % (kind, name))
                el.remove(child)
            else:
                walk(child)
    walk(root)
    return '<?xml version="1.0" encoding="utf-8"?>\n' + ET.tostring(root, encoding='unicode')


# ------------------------------------------------------ 2. resources
def library_order(libs):
    """AAR names, dependents before their dependencies (read off the dependency closure)."""
    closure = os.path.join(BASE, 'build-support', 'closure.tsv')
    names = sorted(libs)
    file_of, users = {}, {}
    for line in open(closure):
        cols = line.rstrip('\n').split('\t')
        if len(cols) >= 4 and cols[0].count(':') == 2:
            g, a, v = cols[0].split(':')
            file_of[g + ':' + a] = '%s.%s-%s' % (g, a, v)
            users['%s.%s-%s' % (g, a, v)] = [u for u in cols[3].split(',') if u != 'ROOT']
    deps = {n: set() for n in names}
    for n in names:
        for u in users.get(n, []):
            un = file_of.get(u)
            if un in deps and un != n:
                deps[n].add(un)   # u must come before n
    order, done = [], set()

    def visit(n, stack=()):
        if n in done or n in stack:
            return
        for u in sorted(deps[n]):
            visit(u, stack + (n,))
        done.add(n)
        order.append(n)
    for n in names:
        visit(n)
    return order


def run_aapt(libs):
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    out = os.path.join(TARGET, 'aapt')
    os.makedirs(out, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--non-constant-id', '-M', manifest,
           '-I', FRAMEWORK, '-F', os.path.join(TARGET, 'resources.apk'), '-J', out, '--output-text-symbols', out]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for n in library_order(libs):
        r = os.path.join(libs[n]['dir'], 'res')
        if os.path.isdir(r) and os.listdir(r):
            cmd += ['-S', r]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('aapt failed')
    return read_symbols(os.path.join(out, 'R.txt'))


def read_symbols(path):
    """R.txt lines: '<int|int[]> <type> <name> <value>'."""
    rows = []
    for line in open(path):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def write_r(package, rows):
    types = {}
    for kind, typ, name, value in rows:
        types.setdefault(typ, []).append((kind, name, value))
    lines = ['package %s;' % package, '', '/** Made by build-support/prepare.py from aapt\'s symbols. */',
             'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        for kind, name, value in types[typ]:
            lines.append('    public static %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(GEN_R, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def write_r_classes(app_rows, libs):
    shutil.rmtree(GEN_R, ignore_errors=True)
    index = {(typ, name): (kind, value) for kind, typ, name, value in app_rows}
    write_r(APP_PACKAGE, app_rows)
    for pkg in OWN_R_PACKAGES:
        write_r(pkg, app_rows)
    done = {APP_PACKAGE, *OWN_R_PACKAGES}
    for name, lib in libs.items():
        pkg, rtxt = lib['package'], os.path.join(lib['dir'], 'R.txt')
        if not pkg or pkg in done or not os.path.exists(rtxt):
            continue
        rows = []
        for kind, typ, rname, value in read_symbols(rtxt):
            if (typ, rname) in index:
                k, v = index[(typ, rname)]
                rows.append((k, typ, rname, v))
            elif typ == 'styleable' and rname.endswith('_android_lStar') and \
                    (typ, rname[:-len('_android_lStar')] + '_lStar') in index:
                # android:lStar is left out of the libraries' res (framework-res is API 29): its
                # styleable index takes that of the library's own lStar attribute
                k, v = index[(typ, rname[:-len('_android_lStar')] + '_lStar')]
                rows.append((k, typ, rname, v))
        if rows:
            write_r(pkg, rows)
            done.add(pkg)


# ------------------------------------------------------ 3. sources
def left_out():
    out = set()
    extra = set()
    if EXTRA and os.path.exists(EXTRA):
        extra = {l.strip() for l in open(EXTRA) if l.strip()}
    path = os.path.join(BASE, 'left-out.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                out.add(line.split(' | ')[0].strip())
    return out - extra


def copy_sources():
    skip = left_out()
    shutil.rmtree(SRC_BUILD, ignore_errors=True)
    for root_name in ('src/main/java', 'stubs'):
        root = os.path.join(BASE, root_name)
        for d, _, files in os.walk(root):
            for f in files:
                if not (f.endswith('.kt') or f.endswith('.java')):
                    continue
                src = os.path.join(d, f)
                rel = os.path.relpath(src, BASE)
                if rel in skip:
                    continue
                dst = os.path.join(SRC_BUILD, root_name.replace('/', '_'), os.path.relpath(src, root))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)


def fresh_classes():
    """target/classes anew each build (no stale classes of files since left out): the libraries' classes, hard-linked."""
    classes = os.path.join(TARGET, 'classes')
    shutil.rmtree(classes, ignore_errors=True)
    shutil.rmtree(os.path.join(TARGET, 'test-classes'), ignore_errors=True)
    subprocess.run(['cp', '-al', CLASSES, classes], check=True)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = unpack_aars()
    fresh_classes()
    rows = run_aapt(libs)
    write_r_classes(rows, libs)
    copy_sources()


if __name__ == '__main__':
    main()
