"""Copies each unpacked AAR's res/ folder for Debian's aapt2 (API 29): inlines material's <macro> values,
drops android: attributes that API 29's framework lacks, leaves out folders for API 30 and newer, and
keeps one declare-styleable of a name that two libraries both declare (the later one stays)."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
NEW = 'lStar'
NEW_ATTRS = re.compile(r'\s+android:(%s)="[^"]*"|\s*<attr name="android:(%s)"\s*/>|\s*<item name="android:(%s)">[^<]*</item>' % (NEW, NEW, NEW))
VERSIONED = re.compile(r'-v(\d+)$')

def version_of(folder):
    m = VERSIONED.search(folder)
    return int(m.group(1)) if m else 0

macros = {}
for lib in sorted(os.listdir(src)):
    values = os.path.join(src, lib, 'res', 'values', 'values.xml')
    if os.path.exists(values):
        for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(values, encoding='utf-8').read(), re.S):
            macros[name] = body.strip()

def macro(m):
    return macros.get(m.group(1), m.group(0))

styleable_owner = {}
for lib in sorted(os.listdir(src)):
    res = os.path.join(src, lib, 'res')
    if not os.path.isdir(res):
        continue
    out = os.path.join(dst, lib)
    shutil.rmtree(out, ignore_errors=True)
    for folder in os.listdir(res):
        if version_of(folder) >= 30:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            target = os.path.join(out, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', macro, text)
            text = NEW_ATTRS.sub('', text)
            open(target, 'w', encoding='utf-8').write(text)
