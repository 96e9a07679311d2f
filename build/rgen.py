"""Writes R classes from aapt2's R.txt: the app's package in full; for each library package, only the symbols its
own R.txt names, with the ids the app's link gave them (a compact stand-in for AGP's per-library R classes)."""
import os, re, sys, collections
rtxt, app_pkg, aar_dir, out = sys.argv[1:5]
def parse(path):
    rows = collections.OrderedDict()
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows
app = parse(rtxt)
def write(pkg, rows):
    by_type = collections.defaultdict(list)
    for (typ, name), (jt, val) in rows.items():
        by_type[typ].append((jt, name, val))
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\npublic final class R {{\n')
        for typ, items in by_type.items():
            f.write(f'  public static final class {typ} {{\n')
            for jt, name, val in items:
                f.write(f'    public static final {jt} {name} = {val};\n')
            f.write('  }\n')
        f.write('}\n')
write(app_pkg, app)
seen = {app_pkg}
for n in sorted(os.listdir(aar_dir)):
    d = os.path.join(aar_dir, n)
    man, r = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not (os.path.isfile(man) and os.path.isfile(r)):
        continue
    m = re.search(r'package="([^"]+)"', open(man).read())
    if not m or m.group(1) in seen:
        continue
    seen.add(m.group(1))
    own = parse(r)
    write(m.group(1), collections.OrderedDict((k, app[k]) for k in own if k in app))
