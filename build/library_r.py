"""Writes each library's R class as the Android build does: only the symbols of the library's own R.txt,
with the ids that aapt2 gave them in the app's resource table (target/R.txt).
A styleable index of a framework attribute newer than the framework we link against (android:lStar, dropped by
adapt_res.py) takes the index of the library's own attribute of that name beside it, so code reading it still links.
usage: python3 build/library_r.py FULL_R_TXT OUTDIR AAR_DIR..."""
import os, re, sys

full_txt, out_dir, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
values = {}
for line in open(full_txt):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    values[(rtype, name)] = (kind, value)

for lib in libs:
    r_txt = os.path.join(lib, 'R.txt')
    manifest = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    types = {}
    for line in open(r_txt):
        _, rtype, name, _ = line.rstrip('\n').split(' ', 3)
        if (rtype, name) not in values and rtype == 'styleable' and '_android_' in name:
            values[(rtype, name)] = values.get((rtype, name.replace('_android_', '_', 1)))
        if values.get((rtype, name)):
            types.setdefault(rtype, []).append(name)
    body = []
    for rtype in sorted(types):
        body.append('  public static final class %s {' % rtype)
        for name in types[rtype]:
            kind, value = values[(rtype, name)]
            java_type = 'int[]' if kind == 'int[]' else 'int'
            body.append('    public static %s %s = %s;' % (java_type, name, value))
        body.append('  }')
    folder = os.path.join(out_dir, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body)))
