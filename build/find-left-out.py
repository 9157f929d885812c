#!/usr/bin/env python3
"""Fills build/left-out.txt by compiling, not by guessing.

    build/find-left-out.py [--build-dir DIR] [PATH ...]

Takes the listed files under each PATH (a file or a folder; with no PATH, every listed file) back
into the build, compiles with Maven, puts each file that the Kotlin or Java compiler reports an
error in back on the list, and repeats until the build compiles. What is left on the list is what
does not compile as it stands. MVN names another command to run in place of mvn.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build/left-out.txt')
ERROR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(/[^:\s]+\.(?:kt|java))(?::|: |:\[)')


def read_list():
    with open(LIST) as f:
        return [l.strip() for l in f if l.strip()]


def write_list(paths):
    with open(LIST, 'w') as f:
        f.writelines(p + '\n' for p in sorted(set(paths)))


def source_of(path, build_dir):
    """The path, relative to the checkout, of the source that a build-src link stands for."""
    link_root = os.path.join(build_dir, 'build-src')
    if path.startswith(link_root + '/') and os.path.islink(path):
        path = os.readlink(path)
    rel = os.path.relpath(path, ROOT)
    return rel if rel.startswith(('src/main/java/', 'stubs/')) else None


def compile_errors(build_dir):
    """Source files that the compilers report errors in; None if the build compiles."""
    cmd = [os.environ.get('MVN', 'mvn'), '-B', '-q', '-o', '-Dbuild.dir=' + build_dir, 'compile']
    out = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True).stdout
    if 'BUILD FAILURE' not in out and '[ERROR]' not in out:
        return None
    failing = set()
    for line in out.splitlines():
        m = ERROR.match(line)
        if m:
            src = source_of(m.group(1), build_dir)
            if src:
                failing.add(src)
    if not failing:
        sys.stdout.write(out[-4000:])
        sys.exit('the build fails outside the sources')
    return failing


def main():
    args = sys.argv[1:]
    build_dir = os.path.join(ROOT, 'target')
    if args[:1] == ['--build-dir']:
        build_dir = os.path.abspath(args[1])
        args = args[2:]
    listed = read_list()
    wanted = [os.path.relpath(os.path.abspath(a), ROOT) for a in args]
    retry = [p for p in listed if not wanted or any(
        p == w or p.startswith(w.rstrip('/') + '/') for w in wanted)]
    out = set(listed) - set(retry)
    write_list(out)
    rounds = 0
    while True:
        rounds += 1
        failing = compile_errors(build_dir)
        if failing is None:
            break
        stubs = [f for f in failing if f.startswith('stubs/')]
        if stubs:
            sys.exit('errors in stubs, mend them first:\n' + '\n'.join(sorted(stubs)))
        out |= failing
        write_list(out)
        print('round %d: %d more left out, %d in all' % (rounds, len(failing), len(out)),
              flush=True)
    back = len(retry) - len(set(retry) & out)
    print('%d of %d files came back into the build; %d stay on the list' % (back, len(retry),
                                                                             len(out)))


if __name__ == '__main__':
    main()
