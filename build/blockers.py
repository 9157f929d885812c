#!/usr/bin/env python3
"""blockers.py [CLASS ...]: exits 0 when the files that start the program (or the classes named)
are in the build. Otherwise prints the files on
build/left-out.txt that keep them out (the starting files and the listed files they import or name in
their own package, and those of these in turn), and exits 1."""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
START = ['com.norvozo.app.application.YBApplication', 'com.norvozo.app.launch.GPLauncherActivity']


def path_of(cls):
    for ext in ('.kt', '.java'):
        rel = os.path.join('src/main/java', cls.replace('.', '/') + ext)
        if os.path.exists(os.path.join(ROOT, rel)):
            return rel
    return None


def main():
    with open(os.path.join(ROOT, 'build/left-out.txt')) as f:
        listed = {l.strip() for l in f if l.strip()}
    todo = [p for p in map(path_of, sys.argv[1:] or START) if p]
    seen, blockers = set(), []
    while todo:
        rel = todo.pop()
        if rel in seen:
            continue
        seen.add(rel)
        if rel not in listed:
            continue
        blockers.append(rel)
        text = open(os.path.join(ROOT, rel), encoding='utf-8', errors='replace').read()
        for cls in re.findall(r'^import\s+([\w.]+)', text, re.M):
            dep = path_of(cls)
            if dep:
                todo.append(dep)
        folder = os.path.dirname(rel)  # classes of the same package need no import
        for name in os.listdir(os.path.join(ROOT, folder)):
            stem, ext = os.path.splitext(name)
            if ext in ('.kt', '.java') and re.search(r'\b%s\b' % re.escape(stem), text):
                todo.append(os.path.join(folder, name))
    if not blockers:
        return 0
    print('The program cannot start yet: these files on build/left-out.txt keep it out:')
    for rel in sorted(blockers):
        print('  ' + rel)
    return 1


if __name__ == '__main__':
    sys.exit(main())
