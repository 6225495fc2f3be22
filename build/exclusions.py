"""Keeps build/excluded.txt, the first-commit sources that don't compile yet.
usage: python3 build/exclusions.py add LOG...   adds the files with compiler errors in the Maven logs,
                                                then every file that imports a name declared only in excluded files
       python3 build/exclusions.py compact      writes a folder line where every file below it is excluded"""
import os, re, sys

ROOT = 'src/main/java/'
LIST = 'build/excluded.txt'
README_START, README_END = '<!-- excluded:start -->', '<!-- excluded:end -->'
ERROR = re.compile(r'(?:\S*/)?target/included-src/(\S+?\.(?:kt|java))(?::|\b)')
DECL = re.compile(r'^(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|inline|value|final|static|fun)\s+)*'
                  r'(?:class|interface|object|enum|@interface|record|typealias)\s+([A-Za-z_][A-Za-z0-9_]*)', re.M)
TOPFUN = re.compile(r'^(?:(?:public|internal|inline|suspend|operator|infix)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[A-Za-z0-9_.<>?, ]+\.)?([A-Za-z_][A-Za-z0-9_]*)', re.M)
PKG = re.compile(r'^\s*package\s+([A-Za-z0-9_.]+)', re.M)
IMPORT = re.compile(r'^\s*import\s+(?:static\s+)?([A-Za-z0-9_.]+)(?:\s+as\s+\w+)?\s*;?\s*$', re.M)

def read_list():
    return [l.strip() for l in open(LIST)] if os.path.exists(LIST) else []

def excluded(path, lines):
    return any(path == l or (l.endswith('/') and path.startswith(l)) for l in lines)

def all_sources():
    for d, _, files in os.walk(ROOT):
        for f in files:
            yield os.path.join(d, f)

def names(path):
    text = open(path, encoding='utf-8', errors='replace').read()
    m = PKG.search(text)
    pkg = m.group(1) + '.' if m else ''
    found = {pkg + n for n in DECL.findall(text)} | {pkg + n for n in TOPFUN.findall(text)}
    found.add(pkg + os.path.basename(path).split('.')[0])
    return found, IMPORT.findall(text)

def add(logs):
    lines = read_list()
    new = set()
    for log in logs:
        for line in open(log, encoding='utf-8', errors='replace'):
            m = ERROR.search(line)
            if m and (': error:' in line or line.startswith('[ERROR]')):
                new.add(ROOT + m.group(1))
    lines += sorted(p for p in new if os.path.exists(p) and not excluded(p, lines))
    info = {p: names(p) for p in all_sources()}
    while True:
        out = [p for p in info if excluded(p, lines)]
        inside = set().union(*(info[p][0] for p in info if p not in out)) if len(out) < len(info) else set()
        gone = set().union(*(info[p][0] for p in out)) - inside if out else set()
        more = sorted(p for p in info if p not in out and any(i in gone for i in info[p][1]))
        if not more:
            break
        lines += more
    write(lines)

def compact():
    lines = read_list()
    files = sorted(all_sources())
    out = {p for p in files if excluded(p, lines)}
    dirs = {}
    for p in files:
        d = os.path.dirname(p)
        while d.startswith(ROOT.rstrip('/')) and len(d) >= len(ROOT):
            dirs.setdefault(d + '/', []).append(p)
            d = os.path.dirname(d)
    result = []
    for d in sorted(dirs, key=len):
        if all(p in out for p in dirs[d]) and not any(r.endswith('/') and d.startswith(r) for r in result):
            result.append(d)
    result += [p for p in sorted(out) if not any(r.endswith('/') and p.startswith(r) for r in result)]
    write(result)

# second copies of a class whose other copy is built, with what is built instead
SECOND_COPIES = {
    ROOT + 'com/telnorio/ewano/ui/fragments/card_management/container/': 'card management screens: the navigation, args, view models and MainActivity use the copy in `card_management/` (hub_cards, origin_cards, destination_cards)',
    ROOT + 'com/telnorio/ewano/ui/fragments/card_management/add_update_bank_card/': 'add or edit a card: the navigation uses `card_management/add_update/`',
    ROOT + 'com/telnorio/ewano/ui/fragments/transactions/FilterTransactionFragment.kt': 'transaction filter: the navigation and collectors use `transactions/filter/FilterTransactionFragment`',
}

# build/excluded-reasons.txt: "path<TAB>reason" lines; a folder path gives the reason for every entry under it
def reason(line):
    reasons = dict(l.rstrip('\n').split('\t', 1) for l in open('build/excluded-reasons.txt') if '\t' in l) \
        if os.path.exists('build/excluded-reasons.txt') else {}
    keys = [k for k in reasons if line == k or (k.endswith('/') and line.startswith(k))]
    return ': ' + reasons[max(keys, key=len)] if keys else ''

def write(lines):
    lines = sorted(set(lines))
    open(LIST, 'w').write(''.join(l + '\n' for l in lines))
    print(len(lines), 'lines in', LIST)
    readme = open('README.md').read()
    start, end = readme.index(README_START) + len(README_START), readme.index(README_END)
    older = [l for l in lines if l.startswith(ROOT + 'com/sky/apps/')]
    copies = [l for l in lines if l in SECOND_COPIES]
    rest = [l for l in lines if l not in older and l not in copies]
    section = ('\n%d lines in `%s`.\n\n' % (len(lines), LIST) +
               'The older version of the app (`com.sky.apps`): does not compile yet; where the current app has the same class, the current one is built.\n\n' +
               ''.join('- `%s`%s\n' % (l, reason(l)) for l in older) +
               '\nSecond copies: the other copy of these classes is built.\n\n' +
               ''.join('- `%s`: %s\n' % (l, SECOND_COPIES[l]) for l in copies) +
               '\nThe rest does not compile yet: it needs resources, view bindings, library names or classes that are still missing.\n\n' +
               ''.join('- `%s`%s\n' % (l, reason(l)) for l in rest))
    open('README.md', 'w').write(readme[:start] + section + readme[end:])

if __name__ == '__main__':
    add(sys.argv[2:]) if sys.argv[1] == 'add' else compact()
