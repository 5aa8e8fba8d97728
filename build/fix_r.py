"""Puts back into the generated R classes the framework attributes newer than API 29 that
fix_res.py dropped from the AARs' styleables (such as android:lStar): the libraries read
them by R.styleable.<Styleable>_android_<attr>. Their ids come from android-all's
android.R$attr, the styleables they belong to from each AAR's R.txt."""
import glob, re, subprocess, sys

android_all, r_txt_dir, src = sys.argv[1:4]
ids = dict(re.findall(r'int (\w+) = (-?\d+);', subprocess.run(
    ['javap', '-constants', '-cp', android_all, 'android.R$attr'],
    capture_output=True, text=True, check=True).stdout))
wanted = {}
for r_txt in glob.glob(r_txt_dir + '/*/R.txt'):
    for styleable, attr in re.findall(r'^int styleable (\w+?)_android_(\w+) \d+$', open(r_txt).read(), re.M):
        if attr in ids:
            wanted.setdefault(styleable, set()).add(attr)

def fix(text):
    for styleable, attrs in wanted.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
        if not m:
            continue
        values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        children = dict((int(i), n) for n, i in re.findall(
            r'public static final int (%s_\w+) = (\d+);' % styleable, text)
            if re.fullmatch(r'%s_(android_)?\w+' % styleable, n) and not n[len(styleable) + 1:].count('_android_'))
        entries = [(values[i], children.get(i)) for i in range(len(values))]
        missing = [a for a in attrs if '%s_android_%s' % (styleable, a) not in text]
        if not missing:
            continue
        entries += [(int(ids[a]), '%s_android_%s' % (styleable, a)) for a in missing]
        entries.sort(key=lambda e: e[0])
        text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % v for v, _ in entries) + ' ' + text[m.end(2):]
        for i, (_, name) in enumerate(entries):
            if name is None:
                continue
            new = 'public static final int %s = %d;' % (name, i)
            text, n = re.subn(r'public static final int %s = \d+;' % name, new, text)
            if n == 0:
                text = text.replace(m.group(1), new + '\n        ' + m.group(1), 1)
    return text

for r in glob.glob(src + '/**/R.java', recursive=True):
    t = open(r).read()
    f = fix(t)
    if f != t:
        open(r, 'w').write(f)
