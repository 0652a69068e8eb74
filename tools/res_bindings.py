"""Reads the checked-in ViewBinding classes (src/main/java/com/caldebex/photon/databinding) into layout records.

Kept out of the build: used by tools/gen-res.py.
layouts[name] = {'root': fqcn, 'root_id': id or None, 'views': [(id, fqcn, include_layout or None)], 'cls': binding}
"""
import os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DB = os.path.join(ROOT, 'src/main/java/com/caldebex/photon/databinding')

ANDROID_DEFAULT = {'View': 'android.view.View', 'ViewGroup': 'android.view.ViewGroup', 'ViewStub': 'android.view.ViewStub',
                   'SurfaceView': 'android.view.SurfaceView', 'TextureView': 'android.view.TextureView',
                   'WebView': 'android.webkit.WebView'}


def strip_comments(s):
    # string and char literals are kept whole, so '//' or '/*' inside them start no comment
    return re.sub(r'("(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\')|/\*.*?\*/|//[^\n]*',
                  lambda m: m.group(1) or '', s, flags=re.S)


def snake(name):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name).lower()


def resolve(simple, imports, pkg):
    if '.' in simple and simple[0].islower():
        return simple
    if simple in imports:
        return imports[simple]
    if simple in ANDROID_DEFAULT:
        return ANDROID_DEFAULT[simple]
    if os.path.exists(os.path.join(DB, simple + '.java')):
        return pkg + '.' + simple
    return 'android.widget.' + simple


def parse(path):
    src = strip_comments(open(path, encoding='utf-8').read())
    cls = os.path.basename(path)[:-5]
    pkg = re.search(r'^package ([\w.]+);', src, re.M).group(1)
    imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^import ([\w.]+);', src, re.M)}
    layout = re.search(r'\.inflate\(\s*R\.layout\.(\w+)', src).group(1)
    merge = not re.search(r'inflate\([^)]*ViewGroup \w+,\s*boolean', src)
    fields = re.findall(r'(?:@\w+\s+)*(?:public|private) final ([\w.]+) (\w+);', src)
    ftype = {n: t for t, n in fields}
    root_field = [n for t, n in fields if n == 'rootView' or n == 'root' and t != 'View'] or [fields[0][1]]
    root_type = re.search(r'public ([\w.]+) getRoot\(\)', src).group(1)
    # constructor: params in order; this.f = p
    ctor = re.search(r'private ' + cls + r'\(([^)]*)\)\s*\{(.*?)\}', src, re.S)
    params = [p.split()[-1] for p in re.sub(r'@\w+\s*', '', ctor.group(1)).split(',')]
    p2f = {p: f for f, p in re.findall(r'this\.(\w+)\s*=\s*(\w+);', ctor.group(2))}
    bind = src[src.index(' bind(', src.index('static ' + cls + ' bind(') if ('static ' + cls + ' bind(') in src else src.index(' bind(@')):]
    local_id, local_type, includes, root_locals = {}, {}, {}, set()
    last_id = {}
    rootvar = re.match(r'\s*bind\(\s*(?:@\w+\s+)?(?:final\s+)?View (\w+)\)', bind).group(1)
    for st in re.split(r'[;{}]', bind):
        st = ' '.join(st.split())
        m = re.match(r'(?:int )?(\w+) = ((?:[\w.]+\.)?R\.id\.\w+)$', st)
        if m:
            last_id[m.group(1)] = m.group(2).split('.')[-1]
            continue
        m = re.match(r'(?:final )?([\w.<>]+) (\w+) = (?:\(([\w.]+)\) ?)?\(?\w+\)?\.findViewById\(([\w.]+)\)$', st)
        if m:
            t, v, cast, e = m.groups()
            local_id[v] = e.split('.')[-1] if 'R.id.' in e else last_id[e]
            local_type[v] = cast or t
            continue
        m = re.match(r'(?:final )?([\w.]+) (\w+) = ([\w.]+)\.bind\((\w+)\)$', st)
        if m:
            includes[m.group(2)] = (m.group(3), m.group(4))
            continue
        m = re.match(r'(?:final )?([\w.]+) (\w+) = (?:\(([\w.]+)\) ?)?' + rootvar + '$', st)
        if m:
            root_locals.add(m.group(2))
            local_type[m.group(2)] = m.group(3) or m.group(1)
    m = re.search(r'new ' + cls + r'\((.*?)\)\s*;', bind, re.S)
    args = [a.strip() for a in m.group(1).split(',')]
    views, root_id = [], None
    for p, a in zip(params, args):
        a = re.sub(r'^\([\w.]+\)\s*', '', a)
        f = p2f.get(p, p)
        if p == params[0]:
            continue
        if a == rootvar or a in root_locals:
            root_id = snake(f)
            continue
        if a in includes:
            bcls, via = includes[a]
            blayout = re.search(r'R\.layout\.(\w+)', open(os.path.join(DB, bcls.split('.')[-1] + '.java')).read()).group(1)
            if via == rootvar:
                views.append((None, None, blayout))
            else:
                views.append((local_id[via], None, blayout))
            continue
        if a not in local_id:
            raise ValueError(f'{cls}: no id for {a}')
        views.append((local_id[a], resolve(local_type.get(a) or ftype[f], imports, pkg), None))
    return layout, {'root': resolve(root_type, imports, pkg), 'root_id': root_id, 'views': views, 'cls': cls, 'merge': merge}


def read_all():
    out = {}
    for f in sorted(os.listdir(DB)):
        if f.endswith('Binding.java'):
            name, rec = parse(os.path.join(DB, f))
            if name in out:
                raise ValueError('two bindings for ' + name)
            out[name] = rec
    return out


if __name__ == '__main__':
    import collections
    ls = read_all()
    print(len(ls))
    c = collections.Counter(r['root'] for r in ls.values())
    for k, v in c.most_common():
        print(v, k)
