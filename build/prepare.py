#!/usr/bin/env python3
"""Readies the build in the build directory (argument 1, default target):

1. the source tree that the compilers read (build-src/): every file under src/main/java that
   build/left-out.txt does not list, and every file under stubs/, as links;
2. the classes of the AARs that Maven copied into aar-files/ (classes.jar and libs/*.jar), merged into
   aar-classes/, which the pom puts on the compile and test class paths;
3. R.java for com.norvozo.app, and for every other package whose R the code names and for each
   AAR's own package an R that inherits its ids, and the resource package (resources.ap_) that Robolectric
   loads, both made by aapt from the manifest, src/main/res and the AAR resources;
4. com/android/tools/test_config.properties, which tells Robolectric where those are.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.abspath(os.path.join(ROOT, sys.argv[1] if len(sys.argv) > 1 else 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
SOURCE_EXT = ('.java', '.kt')


def left_out():
    path = os.path.join(ROOT, 'build/left-out.txt')
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith('#')}


def link_sources():
    dest = os.path.join(OUT, 'build-src')
    shutil.rmtree(dest, ignore_errors=True)
    skipped = left_out()
    packages = set()
    for base in ('src/main/java', 'stubs'):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for name in files:
                src = os.path.join(d, name)
                rel = os.path.relpath(src, ROOT)
                if not name.endswith(SOURCE_EXT):
                    continue
                packages.update(r_packages(src))
                if rel in skipped:
                    continue
                target = os.path.join(dest, os.path.relpath(src, top))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(src, target)
    return packages


def r_packages(path):
    """Packages whose R class a source file names: imported, or its own package's R."""
    with open(path, encoding='utf-8', errors='replace') as f:
        text = f.read()
    found = set(re.findall(r'^import\s+([\w.]+)\.R(?:\.\w+)?;?\s*$', text, re.M))
    own = re.search(r'^package\s+([\w.]+)', text, re.M)
    if own and re.search(r'(?<![\w.])R\.(id|layout|string|drawable|color|mipmap|dimen|style|'
                         r'styleable|anim|array|raw|attr|xml|font|bool|integer|menu)\b', text):
        found.add(own.group(1))
    return found


def aar_dirs():
    """Unpacks each AAR that Maven copied into aar-files/ (the test scope's too) into aar/."""
    files = os.path.join(OUT, 'aar-files')
    top = os.path.join(OUT, 'aar')
    names = sorted(f[:-4] for f in os.listdir(files) if f.endswith('.aar')) \
        if os.path.isdir(files) else []
    for name in names:
        dest = os.path.join(top, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(files, name + '.aar')) as z:
                z.extractall(dest)
            fix_resources(os.path.join(dest, 'res'))
    return [os.path.join(top, n) for n in names]


def fix_resources(res):
    """Rewrites the few forms of newer AAR resources that aapt 10 rejects: <id name=.../> in
    values, a format on a redefined android: attribute, and a forward @id/ reference in a
    layout."""
    for d, _, files in os.walk(res):
        values = os.path.basename(d).startswith('values')
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(d, name)
            with open(path, encoding='utf-8') as f:
                text = old = f.read()
            if values:
                text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)',
                              r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"',
                              r'<attr name="\1"', text)
                text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"',
                              r'<attr name="\1"', text)
                text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', unique_attrs, text,
                              flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != old:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


def unique_attrs(match):
    seen, parts = set(), []
    for part in re.split(r'(?=<attr\b)', match.group(0)):
        m = re.match(r'<attr\s+name="([^"]+)"\s*/>', part.strip())
        if m and m.group(1) in seen:
            part = part.replace(m.group(0), '', 1)
        elif m:
            seen.add(m.group(1))
        parts.append(part)
    return ''.join(parts)


def merge_aar_classes(aars):
    dest = os.path.join(OUT, 'aar-classes')
    stamp = os.path.join(dest, '.aars')
    key = '\n'.join(aars + ['kotlin_module'])
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for aar in aars:
        jars = [os.path.join(aar, 'classes.jar')]
        libs = os.path.join(aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        # META-INF/*.kotlin_module lists a library's top-level Kotlin functions
                        if n.endswith('.class') or n.endswith('.kotlin_module') or (
                                not n.endswith('/') and not n.startswith('META-INF/')):
                            z.extract(n, dest)
    with open(stamp, 'w') as f:
        f.write(key)


def aar_package(aar):
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def run_aapt(aars, packages):
    gen = os.path.join(OUT, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = [os.path.join(ROOT, 'src/main/res')]
    for aar in aars:
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        pkg = aar_package(aar)
        if pkg:
            packages.add(pkg)
    packages.discard('com.norvozo.app')
    apk = os.path.join(OUT, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', apk]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for res in res_dirs:
        cmd += ['-S', res]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(packages))]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    share_ids(gen, packages)
    # The compilers read R from build-src, beside the sources.
    for d, _, files in os.walk(gen):
        for name in files:
            src = os.path.join(d, name)
            target = os.path.join(OUT, 'build-src', os.path.relpath(src, gen))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not os.path.exists(target):
                os.symlink(src, target)
    return apk


def share_ids(gen, packages):
    """aapt writes a whole copy of R for each extra package. Each copy becomes a small R whose
    classes extend those of com.norvozo.app.R, so the ids are read from the one class (the
    compilers and the JVM look static fields up in superclasses) and the sources stay small."""
    main = os.path.join(gen, 'com/norvozo/app/R.java')
    with open(main, encoding='utf-8') as f:
        text = f.read()
    kinds = re.findall(r'public static final class (\w+) \{', text)
    with open(main, 'w', encoding='utf-8') as f:
        f.write(re.sub(r'public static final class (\w+) \{', r'public static class \1 {', text))
    for pkg in packages:
        with open(os.path.join(gen, pkg.replace('.', '/'), 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for kind in kinds:
                f.write('    public static final class %s extends com.norvozo.app.R.%s {}\n'
                        % (kind, kind))
            f.write('}\n')


def write_test_config(apk):
    dest = os.path.join(OUT, 'classes/com/android/tools')
    os.makedirs(dest, exist_ok=True)
    assets = os.path.join(ROOT, 'src/main/assets')
    with open(os.path.join(dest, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=com.norvozo.app\n')


def main():
    packages = link_sources()
    aars = aar_dirs()
    merge_aar_classes(aars)
    apk = run_aapt(aars, packages)
    write_test_config(apk)


if __name__ == '__main__':
    main()
