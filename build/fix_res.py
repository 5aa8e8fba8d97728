"""Makes AAR resources linkable by Debian's aapt (API 29): <id> tags become items, macros
are expanded, fractions become items,
format is dropped from redeclared framework attributes, layouts declare the ids
they name, and framework attributes and resource folders newer than API 29 are dropped."""
import os, re, sys

known = set(open(sys.argv[1]).read().split())

def unknown(name):
    return name not in known

import shutil
for root_dir in sys.argv[2:]:
    for d in os.listdir(root_dir):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(root_dir, d))

macros = {}
for root_dir in sys.argv[2:]:
    for dirpath, _, files in os.walk(root_dir):
        for f in files:
            if f.endswith('.xml'):
                text = open(os.path.join(dirpath, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
for _ in range(5):
    macros = {k: re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], v) for k, v in macros.items()}

for root_dir in sys.argv[2:]:
    for dirpath, _, files in os.walk(root_dir):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dirpath, f)
            s = open(p, encoding='utf-8').read()
            o = s
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
            s = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s)
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
            s = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) and m.group(1) not in ('id', 'layout') else m.group(0), s)
            if os.path.basename(dirpath).startswith('layout'):
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)
