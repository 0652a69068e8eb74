#!/usr/bin/env python3
"""Writes src/main/res from what the code names (kept out of the build; its output is committed).

Layouts come from the ViewBinding classes (tools/res_bindings.py) plus the ids the ButterKnife *_ViewBinding
classes and the Kotlin synthetic imports read; values, drawables, anim, menu, raw and xml from the R.* names the
code uses.  Run: python3 tools/gen-res.py  (rewrites the generated files; hand-written ones are listed in KEEP).
"""
import os, re, sys, zlib, struct, hashlib, html
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import res_bindings as rb

ROOT = rb.ROOT
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
A = 'http://schemas.android.com/apk/res/android'
OWN_R = r'(?<![\w.])(?:(?:com\.caldebex\.photon|com\.valvarel\.pixbe|com\.jess\.arms|androidx\.room)\.)?R\.'
# values files written by hand (not rewritten here)
KEEP = {'values/strings.xml', 'values/styles.xml', 'values/public.xml', 'values/attrs.xml'}


def sources():
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                yield os.path.join(d, f)


TEXT = {}
for p in sources():
    t = open(p, encoding='utf-8').read()
    TEXT[p] = re.sub(r'\s*\.\s*(?=[A-Za-z_])', '.', rb.strip_comments(t)) if 'R' in t else t


def refs():
    out = {}
    for p, t in TEXT.items():
        for m in re.finditer(OWN_R + r'(\w+)\.(\w+)', t):
            out.setdefault(m.group(1), set()).add(m.group(2))
    return out


REFS = refs()


def words(name):
    w = re.sub(r'(?<=[a-z])(?=[A-Z])', ' ', name).replace('_', ' ').strip()
    w = re.sub(r'\s+', ' ', w)
    return (w[:1].upper() + w[1:]) if w else name


# ---------------------------------------------------------------- class hierarchy (for layout placement)
PARENT = {
    'android.widget.LinearLayout': 'android.view.ViewGroup', 'android.widget.FrameLayout': 'android.view.ViewGroup',
    'android.widget.RelativeLayout': 'android.view.ViewGroup', 'android.view.ViewGroup': 'android.view.View',
    'android.widget.TextView': 'android.view.View', 'android.widget.ImageView': 'android.view.View',
    'android.widget.Button': 'android.widget.TextView', 'android.widget.EditText': 'android.widget.TextView',
    'android.widget.CheckedTextView': 'android.widget.TextView', 'android.widget.CompoundButton': 'android.widget.Button',
    'android.widget.CheckBox': 'android.widget.CompoundButton', 'android.widget.RadioButton': 'android.widget.CompoundButton',
    'android.widget.Switch': 'android.widget.CompoundButton', 'android.widget.ImageButton': 'android.widget.ImageView',
    'androidx.appcompat.widget.AppCompatButton': 'android.widget.Button',
    'androidx.appcompat.widget.AppCompatCheckedTextView': 'android.widget.CheckedTextView',
    'androidx.appcompat.widget.AppCompatEditText': 'android.widget.EditText',
    'androidx.appcompat.widget.AppCompatImageButton': 'android.widget.ImageButton',
    'androidx.appcompat.widget.AppCompatImageView': 'android.widget.ImageView',
    'androidx.appcompat.widget.AppCompatTextView': 'android.widget.TextView',
    'androidx.appcompat.widget.SwitchCompat': 'android.widget.CompoundButton',
    'com.google.android.material.textfield.TextInputEditText': 'androidx.appcompat.widget.AppCompatEditText',
    'com.makeramen.roundedimageview.RoundedImageView': 'android.widget.ImageView',
    'io.github.rockerhieu.emojicon.EmojiconTextView': 'android.widget.TextView',
    'uk.co.senab.photoview.PhotoView': 'android.widget.ImageView',
    'com.google.android.material.floatingactionbutton.FloatingActionButton': 'android.widget.ImageButton',
    'com.airbnb.lottie.LottieAnimationView': 'android.widget.ImageView',
}
KIND_BY_NAME = {
    'ScrollView': 'scroll', 'NestedScrollView': 'scroll', 'HorizontalScrollView': 'hscroll',
    'SwipeRefreshLayout': 'single', 'MultiStateView': 'single',
    'LinearLayout': 'linear', 'LinearLayoutCompat': 'linear', 'AppBarLayout': 'linear', 'RadioGroup': 'linear',
    'ConstraintLayout': 'constraint', 'MotionLayout': 'constraint',
    'RelativeLayout': 'relative',
    'FrameLayout': 'frame', 'CardView': 'frame', 'MaterialCardView': 'frame', 'CoordinatorLayout': 'frame',
    'DrawerLayout': 'frame', 'CollapsingToolbarLayout': 'frame', 'FlexboxLayout': 'linear', 'FlowLayout': 'linear',
}
BIG = {'RecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'SwipeRefreshLayout', 'NestedScrollView', 'ScrollView',
       'MultiStateView', 'ListView', 'GridView', 'MZBannerView', 'SubsamplingScaleImageView', 'PhotoView',
       'ImageViewTouch', 'CameraView', 'TextureView', 'SurfaceView', 'VideoView', 'GLSurfaceView'}
HELPERS = {'Guideline', 'Barrier', 'Group', 'Layer'}


def own_classes():
    par = {}
    for p, t in TEXT.items():
        pkg = re.search(r'^package ([\w.]+)', t, re.M)
        if not pkg:
            continue
        imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^import ([\w.]+)', t, re.M)}
        for m in re.finditer(r'\bclass (\w+)(?:<[^>{]*>)?\s*(?:extends ([\w.]+)|(?:@\w+\s*)?(?:constructor)?\s*(?:\([^{]*?\))?\s*:\s*([\w.]+)\s*\()', t):
            sup = m.group(2) or m.group(3)
            full = imports.get(sup.split('.')[0], sup) if '.' not in sup else sup
            if '.' not in full:
                full = pkg.group(1) + '.' + sup if os.path.exists(os.path.join(os.path.dirname(p), sup + '.java')) or \
                    os.path.exists(os.path.join(os.path.dirname(p), sup + '.kt')) else 'android.widget.' + sup
            par[pkg.group(1) + '.' + m.group(1)] = full
    return par


PARENT.update(own_classes())


def chain(t):
    seen = []
    while t and t not in seen:
        seen.append(t)
        t = PARENT.get(t)
    return [s.split('.')[-1] for s in seen]


def kind(t):
    for s in chain(t):
        if s in KIND_BY_NAME:
            return KIND_BY_NAME[s]
    for s in chain(t):  # classes not in the tree yet: by their name
        for suf in sorted(KIND_BY_NAME, key=len, reverse=True):
            if s.endswith(suf):
                return KIND_BY_NAME[suf]
    return 'leaf'


def is_big(t):
    return any(s in BIG for s in chain(t))


# ---------------------------------------------------------------- layouts
LAYOUTS = rb.read_all()
# layouts without a binding, written from the code that inflates them
LAYOUTS.setdefault('layout_loading', {'root': 'android.widget.LinearLayout', 'root_id': None, 'views': [],
                                      'cls': None, 'merge': False})
LAYOUTS.setdefault('media_grid_item', {'root': 'com.zhihu.matisse.internal.ui.widget.MediaGrid', 'root_id': None, 'views': [],
                                       'cls': None, 'merge': False})
EXTRA = {  # layout -> [(id, type)] that code other than the binding reads
    'layout_loading': [('loading_progress', 'android.widget.ProgressBar'), ('loading_text', 'android.widget.TextView')],
}


def camel(i):
    parts = i.split('_')
    return parts[0] + ''.join(x[:1].upper() + x[1:] for x in parts[1:])


KNOWN_IDS = {camel(i): i for i in REFS.get('id', ())}
for _r in LAYOUTS.values():
    if _r['root_id']:
        _r['root_id'] = KNOWN_IDS.get(camel(_r['root_id']), KNOWN_IDS.get(_r['root_id'], _r['root_id']))


def add_extra(layout, i, t):
    EXTRA.setdefault(layout, [])
    if all(x != i for x, _ in EXTRA[layout]):
        EXTRA[layout].append((i, t))


def layout_ids(name, acc=None):
    acc = {} if acc is None else acc
    r = LAYOUTS.get(name)
    if not r:
        return acc
    if r['root_id']:
        acc[r['root_id']] = r['root']
    for i, t, l in r['views']:
        if i:
            acc[i] = t or ('@' + l)
        if l:
            layout_ids(l, acc)
    for i, t in EXTRA.get(name, []):
        acc.setdefault(i, t)
    return acc


BK_LAYOUT = {'GroupExplainActivity': 'activity_groups_build_explain', 'BaseProtocolActivity': 'activity_groups_build_explain'}


def own_layouts(path, depth=0):
    t = TEXT[path]
    L = r'(?:[\w.]+\.)?R\.layout\.(\w+)'
    pats = [r'setContentView\(' + L, r'return ' + L, r'(?:LayoutId|layoutId|LayoutRes|layoutRes|initView)\(\)(?:\s*:\s*Int)?\s*=\s*' + L,
            r'inflate\(' + L + r',\s*container', r'return \w+\.inflate\(' + L, r'super\(' + L]
    cls = os.path.basename(path).rsplit('.', 1)[0]
    if cls in BK_LAYOUT:
        return [BK_LAYOUT[cls]]
    found = []
    for pat in pats:
        found += [x for x in re.findall(pat, t, re.M) if x not in found]
    if found or depth > 2:
        return found
    out = []
    for p, s in TEXT.items():
        if re.search(r'(?:extends|:)\s*' + cls + r'\b(?:<[^>]*>)?\s*[({\s]', s) and p != path:
            out += own_layouts(p, depth + 1)
    return out


def resolve_in(path, simple):
    t = TEXT[path]
    m = re.search(r'^import ([\w.]+\.' + re.escape(simple) + r');?$', t, re.M)
    if m:
        return m.group(1)
    if simple in rb.ANDROID_DEFAULT:
        return rb.ANDROID_DEFAULT[simple]
    pkg = re.search(r'^package ([\w.]+)', t, re.M).group(1)
    d = os.path.dirname(path)
    if os.path.exists(os.path.join(d, simple + '.java')) or os.path.exists(os.path.join(d, simple + '.kt')):
        return pkg + '.' + simple
    return 'android.widget.' + simple


def butterknife():
    for p in list(TEXT):
        if not p.endswith('_ViewBinding.java'):
            continue
        s = TEXT[p]
        need = {}
        for m in re.finditer(r'Utils\.(?:findRequiredViewAsType|findOptionalViewAsType|findRequiredView|castView)\(\w+,\s*'
                             r'[\w.]*?R\.id\.(\w+),\s*"[^"]*"(?:,\s*([\w.]+)\.class)?', s):
            if m.group(2) or m.group(1) not in need:
                need[m.group(1)] = resolve_in(p, m.group(2)) if m.group(2) else 'android.view.View'
        base = p[:-len('_ViewBinding.java')].split('$')[0]
        tgt = [x for x in (base + '.java', base + '.kt') if x in TEXT]
        layouts = own_layouts(tgt[0]) if tgt else []
        if os.path.basename(base) == 'LongImagePreviewActivity':
            layouts = ['activity_long_image_preview']
        if not layouts:
            print('butterknife: no layout for', os.path.relpath(p, SRC), file=sys.stderr)
            continue
        for l in layouts:
            have = layout_ids(l)
            for i, ty in need.items():
                if i not in have:
                    add_extra(l, i, ty)
                else:  # a narrower type than the binding's: the layout takes the narrower one
                    vs = LAYOUTS[l]['views']
                    for k, (vi, vt, vl) in enumerate(vs):
                        if vi == i and vt and vt != ty and vt.split('.')[-1] in chain(ty):
                            vs[k] = (vi, ty, vl)


butterknife()
# Kotlin synthetic ids the bindings do not record (from the compiler's "Unresolved reference" on those files)
SYNTHETIC = {
    'activity_apply_with_drawal': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_award_detail': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_base_choose': [('no_follow_discover', 'android.widget.Button')],
    'activity_block_chain_album': [('back_button', 'android.widget.ImageView'), ('empty_content', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'activity_block_chain_preview': [('appbarLayout_noShadow', 'com.google.android.material.appbar.AppBarLayout'), ('back_button', 'android.widget.ImageView'), ('ll_block_info', 'android.widget.LinearLayout'), ('title_view', 'android.widget.TextView')],
    'activity_contest_award': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'activity_contest_award_select': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'activity_contest_manage': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_contest_manage_set': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_contest_rules': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'activity_contest_search_more': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_contest_tag': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'activity_coupon_des': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_create_contest': [('back_button', 'android.widget.ImageView')],
    'activity_gallery_editor': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'activity_gallery_work_detail': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_gallery_work_manage': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_group_invite_member': [('no_follow_discover', 'android.widget.Button')],
    'activity_groups_build_explain': [('back_button', 'android.widget.ImageView')],
    'activity_income_with_draw_des': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_my_contest': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_my_gains': [('appbarLayout_noShadow', 'com.google.android.material.appbar.AppBarLayout'), ('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView')],
    'activity_my_income': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_new_group_member': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_picture_portrait_act': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView')],
    'activity_provide_contact': [('back_button', 'android.widget.ImageView'), ('title_view', 'android.widget.TextView')],
    'activity_rank': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'activity_water_mark': [('back_button', 'android.widget.ImageView'), ('btn_right', 'android.widget.TextView'), ('title_view', 'android.widget.TextView')],
    'fragment_contest_link_share': [('no_follow_discover', 'android.widget.Button')],
    'fragment_home_search_contest': [('state_view', 'com.kennyc.view.MultiStateView')],
    'fragment_nft_not_minted': [('no_follow_discover', 'android.widget.Button')],
    'fragment_verify': [('phone_country_selector', 'android.widget.TextView'), ('phone_input_view', 'com.caldebex.photon.widget.XEditText')],
}
for l, items in SYNTHETIC.items():
    for i, ty in items:
        add_extra(l, i, ty)


def tag_of(t):
    if t.startswith('android.widget.') or t == 'android.view.View':
        return t.split('.')[-1]
    return t


def view_xml(i, t, parent_kind, idx, prev, root_full, ind, is_last_big, text_ok=True, include=None):
    simple = t.split('.')[-1] if t else ''
    ch = chain(t) if t else []
    a = []
    if include:
        a.append(f'layout="@layout/{include}"')
    if i:
        a.append(f'android:id="@+id/{i}"')
    big = t and is_big(t)
    w, h = 'match_parent', 'wrap_content'
    extra = []
    if include:
        pass
    elif big:
        if parent_kind == 'linear' and root_full:
            h = '0dp'; extra.append('android:layout_weight="1"')
        elif parent_kind == 'constraint' and root_full:
            h = '0dp'
        elif parent_kind in ('relative', 'frame') and root_full:
            h = 'match_parent'
        else:
            h = '240dp'
    elif any(s in ('ImageView', 'ImageButton', 'CheckBox', 'RadioButton', 'SwitchCompat', 'Switch', 'ProgressBar',
                   'SeekBar', 'FloatingActionButton', 'LottieAnimationView', 'Space') for s in ch) \
            and not any(s in ('Button',) for s in ch):
        w = 'wrap_content'
        if any(s in ('ImageView', 'ImageButton', 'LottieAnimationView') for s in ch):
            extra += ['android:minWidth="40dp"', 'android:minHeight="40dp"']
        if 'SeekBar' in ch:
            w = 'match_parent'
    elif simple in HELPERS:
        w = 'wrap_content'
    elif simple == 'View':
        h = '1dp'; extra.append('android:background="#DDDDDD"')
    elif 'Toolbar' in ch:
        h = '?attr/actionBarSize'
    a += [f'android:layout_width="{w}"', f'android:layout_height="{h}"'] + extra
    if simple == 'Guideline':
        a += ['android:orientation="horizontal"', 'app:layout_constraintGuide_begin="0dp"']
    if simple == 'Barrier':
        a += ['app:barrierDirection="bottom"']
    if parent_kind == 'constraint' and simple not in HELPERS:
        a.append('app:layout_constraintStart_toStartOf="parent"')
        a.append(f'app:layout_constraintTop_toBottomOf="@id/{prev}"' if prev else 'app:layout_constraintTop_toTopOf="parent"')
        if big and root_full:
            a.append(f'app:layout_constraintBottom_toTopOf="@id/{is_last_big}"' if is_last_big else 'app:layout_constraintBottom_toBottomOf="parent"')
    if parent_kind == 'relative' and prev:
        a.append(f'android:layout_below="@id/{prev}"')
    if not include and text_ok and any(s in ('TextView',) for s in ch) and i:
        if any(s in ('EditText',) for s in ch):
            a.append(f'android:hint="{html.escape(words(i))}"')
        elif simple not in ('CheckedTextView',) or True:
            a.append(f'android:text="{html.escape(words(i))}"')
    tag = 'include' if include else tag_of(t)
    return ind + '<' + tag + ('\n' + ind + '    ').join([''] + a) + ' />\n'


def write_layout(name, r):
    inner = {}
    for i, t, l in r['views']:
        if l:
            layout_ids(l, inner)
            inner[i] = LAYOUTS[l]['root']
    hidden = [(i, inner[i] if inner[i][0] != '@' else t, None) for i, t in EXTRA.get(name, []) if i in inner]
    views = [(i, t, l) for i, t, l in r['views']] + [(i, t, None) for i, t in EXTRA.get(name, []) if i not in inner]
    root = r['root']
    rk = kind(root)
    full = bool(re.match(r'(activity|act|fragment|frag|dialog)_', name)) or rk in ('scroll', 'hscroll')
    attrs = [f'xmlns:android="{A}"', 'xmlns:app="http://schemas.android.com/apk/res-auto"']
    if r['root_id']:
        attrs.append(f'android:id="@+id/{r["root_id"]}"')
    attrs += ['android:layout_width="match_parent"', f'android:layout_height="{"match_parent" if full else "wrap_content"}"']
    if rk == 'linear':
        attrs.append('android:orientation="vertical"')
    if any(s == 'TextView' for s in chain(root)) and r['root_id']:
        attrs.append(f'android:text="{html.escape(words(r["root_id"]))}"')
    if any(s in ('ImageView', 'ImageButton') for s in chain(root)):
        attrs += ['android:minWidth="40dp"', 'android:minHeight="40dp"']
    if r['merge']:
        tag = 'merge'
        attrs = attrs[:2]
        rk = 'frame'
    else:
        tag = tag_of(root)
    body = ''
    if views or hidden:
        ck = rk
        ind = '    '
        wrap = rk in ('scroll', 'hscroll', 'single', 'leaf')
        # ConstraintLayout helpers (Guideline, Barrier, Group, Layer) need a ConstraintLayout parent
        cwrap = rk != 'constraint' and any(t and t.split('.')[-1] in HELPERS for _, t, _ in views)
        if cwrap:
            wrap, rk = True, 'constraintwrap'
        if rk == 'leaf':
            print(f'layout {name}: root {root} cannot hold {len(views)} views; wrapped', file=sys.stderr)
        if wrap:
            ck, ind = ('constraint' if cwrap else 'linear'), '        '
        own = [v for v in views if not v[2]]
        small = [v for v in own if not is_big(v[1])]
        big = [v for v in own if is_big(v[1])]
        if rk == 'frame' and any('AppBarLayout' in chain(v[1]) for v in own):
            small.sort(key=lambda v: 'AppBarLayout' not in chain(v[1]))
        order = small + big + [v for v in views if v[2]] + hidden
        prev = None
        bigs = [v[0] for v in big]
        for i, t, l in order:
            nxt = None
            if i in bigs and bigs.index(i) + 1 < len(bigs):
                nxt = bigs[bigs.index(i) + 1]
            x = view_xml(i, t, ck, 0, prev, full and not rk == 'scroll', ind, nxt, include=l)
            if (i, t, l) in hidden:
                x = x.replace(' />', '\n' + ind + '    android:visibility="gone" />')
            if rk == 'frame' and t and is_big(t) and any('AppBarLayout' in chain(v[1]) for v in own):
                x = x.replace(' />', '\n' + ind + '    app:layout_behavior="@string/appbar_scrolling_view_behavior" />')
            body += x
            if i and (not t or t.split('.')[-1] not in HELPERS):
                prev = i
        if cwrap:
            body = ('    <androidx.constraintlayout.widget.ConstraintLayout\n        android:layout_width="match_parent"\n'
                    f'        android:layout_height="{"match_parent" if full else "wrap_content"}">\n' + body +
                    '    </androidx.constraintlayout.widget.ConstraintLayout>\n')
        elif wrap:
            o = 'horizontal' if rk == 'hscroll' else 'vertical'
            lh = 'match_parent' if rk == 'single' else 'wrap_content'
            body = (f'    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="{lh}"\n'
                    f'        android:orientation="{o}">\n' + body + '    </LinearLayout>\n')
    x = '<?xml version="1.0" encoding="utf-8"?>\n<' + tag + '\n    ' + '\n    '.join(attrs)
    x += ('>\n' + body + '</' + tag + '>\n') if body or tag == 'merge' else ' />\n'
    write(f'layout/{name}.xml', x)


def write(rel, text):
    p = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    if rel in KEEP and os.path.exists(p):
        return
    with open(p, 'w', encoding='utf-8') as f:
        f.write(text)


# ---------------------------------------------------------------- values
PALETTE = ['#4F7CAC', '#E07A5F', '#81B29A', '#F2CC8F', '#9B5DE5', '#3D405B', '#F15BB5', '#00BBF9']
LIGHT = ['#DCE8F5', '#FBE3DB', '#DDEEE5', '#FCF1DD', '#EADCF8', '#E2E3EA', '#FCDCEF', '#D6F3FE']


def pick(name, pal):
    return pal[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(pal)]


def color_of(n):
    low = n.lower()
    m = re.search(r'(?:^|_)(?:c_|color_)?([0-9a-f]{8}|[0-9a-f]{6})(?:_|$)', low)
    if m:
        return '#' + m.group(1).upper()
    for k, v in (('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#E53935'),
                 ('yellow', '#FFC627'), ('gray', '#999999'), ('grey', '#999999'), ('green', '#43A047'),
                 ('blue', '#1E88E5'), ('orange', '#FB8C00'), ('text', '#333333'), ('txt', '#333333'),
                 ('line', '#E0E0E0'), ('divider', '#E0E0E0'), ('bg', '#F5F5F5'), ('background', '#F5F5F5'),
                 ('primary', '#FFC627'), ('accent', '#4F7CAC'), ('mask', '#66000000')):
        if k in low:
            return v
    return pick(n, PALETTE)


def dimen_of(n):
    m = re.search(r'(\d+(?:_\d+)?)\s*(dp|sp|px)?$', n) or re.search(r'(?:dp|sp|px)_?(\d+)', n)
    unit = 'sp' if ('sp' in n.split('_') or 'text' in n or 'font' in n or n.endswith('sp')) else 'dp'
    if m:
        return m.group(1).replace('_', '.') + unit
    return ('14' if unit == 'sp' else '16') + unit


def esc(s):
    s = html.escape(s, quote=False)
    return s.replace("'", "\\'").replace('"', '\\"').replace('@', '\\@').replace('?', '\\?')


def split_args(s, start):
    """Arguments of the call whose '(' is at s[start]; returns (list, end)."""
    depth, cur, out, i, q = 0, '', [], start, None
    while i < len(s):
        c = s[i]
        if q:
            cur += c
            if c == '\\':
                cur += s[i + 1]; i += 1
            elif c == q:
                q = None
        elif c in '"\'':
            q = c; cur += c
        elif c in '([{':
            depth += 1
            if depth > 1:
                cur += c
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                out.append(cur.strip())
                return [x for x in out if x], i
            cur += c
        elif c == ',' and depth == 1:
            out.append(cur.strip()); cur = ''
        else:
            cur += c
        i += 1
    return out, i


def arg_kind(e):
    e = e.strip()
    if re.fullmatch(r'-?\d+[lL]?', e) or re.search(r'\.(size|length)\(\)$|\.(size|length)$|\.getInteger\(|\.count\(\)$', e):
        return 'd'
    return 's'


COUNTS = {}


def format_args():
    """string/plurals name -> list of arg kinds from the callers that pass format arguments."""
    out = {}
    for p, t in TEXT.items():
        for m in re.finditer(OWN_R + r'(string|plurals)\.(\w+)', t):
            typ, name = m.group(1), m.group(2)
            pre = t[max(0, m.start() - 200):m.start()]
            args = None
            mm = re.search(r'(getString|getQuantityString|getText)\s*\(\s*$', pre)
            if mm:
                a, end = split_args(t, m.start() - (len(pre) - pre.rfind('(')))
                args = a[1:]
                if mm.group(1) == 'getQuantityString':
                    args = args[1:]
                rest = t[end + 1:end + 12]
                if not args and rest.startswith('.format('):
                    args, _ = split_args(t, end + 8)
                if not args:
                    # String.format(getString(R.string.x), a, b)
                    mf = re.search(r'String\.format\(\s*(?:Locale\.\w+\s*,\s*|[\w.()]*[Ll]ocale[\w.()]*\s*,\s*)?[\w.()!?]*$',
                                   pre[:pre.rfind(mm.group(1))])
                    if mf:
                        s0 = m.start() - (len(pre) - pre.rfind(mm.group(1))) - len(mf.group(0))
                        op = t.index('(', s0 + len('String.format') - 1)
                        a2, _ = split_args(t, op)
                        k = 2 if re.match(r'\s*(Locale|[\w.()]*[Ll]ocale)', a2[0]) else 1
                        args = a2[k:]
            else:
                mf = re.search(r'String\.format\(\s*(?:[\w.()]*[Ll]ocale[\w.()]*\s*,\s*)?$', pre)
                if mf:
                    pass
            if args:
                kinds = [arg_kind(x) for x in args]
                COUNTS.setdefault((typ, name), set()).add(len(kinds))
                old = out.get((typ, name), [])
                merged = [(old[i] if i < len(old) and old[i] == kinds[i] else ('s' if i < len(old) else kinds[i]))
                          if i < len(old) else kinds[i] for i in range(len(kinds))]
                if len(old) > len(kinds):
                    merged += old[len(kinds):]
                out[(typ, name)] = merged
    return out


FMT = format_args()
for _k, _v in COUNTS.items():
    if len(_v) > 1:  # callers pass different numbers of arguments: the fewest, so no caller misses one
        print('format arguments differ:', _k, sorted(_v), file=sys.stderr)
        FMT[_k] = FMT[_k][:min(_v)]


def with_args(text, kinds):
    if not kinds:
        return esc(text)
    return esc(text) + ': ' + ' '.join(f'%{i + 1}${k}' for i, k in enumerate(kinds))


ARRAYS = {
    'about_name_array': ['Website', 'Email', 'Community', 'Rate us', 'Version'],
    'about_content_array': ['app-site.example', 'support@app-site.example', 'Pixbe community', 'App store', '1.0'],
}


def values():
    existing = set()
    for f in ('strings.xml', 'styles.xml'):
        p = os.path.join(RES, 'values', f)
        if os.path.exists(p):
            existing |= set(re.findall(r'name="([\w.]+)"', open(p).read()))
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for n in sorted(REFS.get('string', ())):
        if n not in existing:
            out.append(f'    <string name="{n}">'
                       f'{with_args(words(n), FMT.get(("string", n)))}</string>')
    for n in sorted(REFS.get('plurals', ())):
        k = FMT.get(('plurals', n))
        out.append(f'    <plurals name="{n}">\n        <item quantity="one">{with_args(words(n), k)}</item>\n'
                   f'        <item quantity="other">{with_args(words(n), k)}</item>\n    </plurals>')
    for n in sorted(REFS.get('array', ())):
        items = ARRAYS.get(n) or [words(n) + ' ' + str(i + 1) for i in range(4)]
        out.append(f'    <string-array name="{n}">\n' + ''.join(f'        <item>{esc(x)}</item>\n' for x in items) +
                   '    </string-array>')
    out.append('</resources>\n')
    write('values/gen_strings.xml', '\n'.join(out))
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    out += [f'    <color name="{n}">{color_of(n)}</color>' for n in sorted(REFS.get('color', ()))]
    out += [f'    <dimen name="{n}">{dimen_of(n)}</dimen>' for n in sorted(REFS.get('dimen', ()))]
    ints = {'group_name_max_length': 20, 'group_brief_max_length': 200, 'group_label_max_length': 10,
            'group_reason_max_length': 200}
    out += [f'    <integer name="{n}">{ints.get(n, 1)}</integer>' for n in sorted(REFS.get('integer', ()))]
    out += [f'    <bool name="{n}">false</bool>' for n in sorted(REFS.get('bool', ()))]
    ids = set(REFS.get('id', ()))
    out += [f'    <item type="id" name="{n}" />' for n in sorted(ids)]
    out.append('</resources>\n')
    write('values/gen_values.xml', '\n'.join(out))


# ---------------------------------------------------------------- drawables, mipmap, anim, menu, raw, xml
def png(w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    chunk = lambda typ, data: struct.pack('>I', len(data)) + typ + data + struct.pack('>I', zlib.crc32(typ + data) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')


def rgb(hexc):
    return [int(hexc[i:i + 2], 16) for i in (1, 3, 5)]


def bitmap_drawables():
    out = set()
    for t in TEXT.values():
        out |= set(re.findall(r'decodeResource\([^;]*?R\.drawable\.(\w+)', t))
    return out


STATEFUL = re.compile(r'selector|_sel\b|_sel_|check|select|tab|switch|radio|toggle|state|btn|button')


def drawables():
    bm = bitmap_drawables() | {'leader_icon_number_1', 'leader_icon_number_2', 'leader_icon_number_3'}
    for n in sorted(REFS.get('drawable', set()) | bm):
        c = pick(n, PALETTE)
        if n in bm:
            p = os.path.join(RES, 'drawable', n + '.png')
            os.makedirs(os.path.dirname(p), exist_ok=True)
            open(p, 'wb').write(png(48, 48, rgb(c)))
            continue
        oval = bool(re.match(r'(ic|icon|iv|img)_|avatar|dot|point|circle', n))
        light = bool(re.search(r'bg|background|shape|corner|btn|button', n))
        base = pick(n, LIGHT) if light else c

        def shape(col, ind='    '):
            return (f'{ind}<shape android:shape="{"oval" if oval else "rectangle"}">\n'
                    f'{ind}    <solid android:color="{col}" />\n' +
                    ('' if oval else f'{ind}    <corners android:radius="4dp" />\n') +
                    f'{ind}    <size android:width="24dp" android:height="24dp" />\n{ind}</shape>\n')
        if STATEFUL.search(n):
            x = (f'<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="{A}">\n'
                 f'    <item android:state_checked="true">\n{shape("#FFC627", "        ")}    </item>\n'
                 f'    <item android:state_selected="true">\n{shape("#4F7CAC", "        ")}    </item>\n'
                 f'    <item android:state_pressed="true">\n{shape("#3D405B", "        ")}    </item>\n'
                 f'    <item>\n{shape(base, "        ")}    </item>\n</selector>\n')
        else:
            x = f'<?xml version="1.0" encoding="utf-8"?>\n' + shape(base, '').replace('<shape ', f'<shape xmlns:android="{A}"\n    ', 1)
        write(f'drawable/{n}.xml', x)
    for n in sorted(REFS.get('mipmap', ())):
        p = os.path.join(RES, 'mipmap-mdpi', n + '.png')
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'wb').write(png(48, 48, rgb('#FFC627')))


def anims():
    for n in sorted(REFS.get('anim', ())):
        if 'out' in n:
            x = '<translate android:duration="250" android:fromYDelta="0" android:toYDelta="100%p" />'
        else:
            x = '<translate android:duration="250" android:fromYDelta="100%p" android:toYDelta="0" />'
        x = x.replace('<translate ', f'<translate xmlns:android="{A}"\n    ')
        write(f'anim/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + x + '\n')


def menus():
    items = {'earnings_record_menu': [('filter_item', 'Filter')]}
    for n in sorted(REFS.get('menu', ())):
        body = ''.join(f'    <item\n        android:id="@+id/{i}"\n        android:title="{t}"\n        app:showAsAction="always" />\n'
                       for i, t in items.get(n, []))
        write(f'menu/{n}.xml', f'<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="{A}"\n'
              f'    xmlns:app="http://schemas.android.com/apk/res-auto">\n{body}</menu>\n')


def mp4():
    """An MP4 with a file-type box and an empty movie (1 s, no tracks)."""
    box = lambda typ, data: struct.pack('>I', 8 + len(data)) + typ + data
    ftyp = box(b'ftyp', b'isom' + struct.pack('>I', 512) + b'isomiso2mp41')
    mvhd = box(b'mvhd', b'\0\0\0\0' + struct.pack('>IIII', 0, 0, 1000, 1000) + struct.pack('>IH', 0x10000, 0x100) +
               b'\0' * 10 + struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000) + b'\0' * 24 +
               struct.pack('>I', 1))
    return ftyp + box(b'moov', mvhd)


def raw_and_xml():
    p = os.path.join(RES, 'raw', 'guide_video.mp4')
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'wb').write(mp4())
    write('xml/file_paths.xml', f'<?xml version="1.0" encoding="utf-8"?>\n<paths xmlns:android="{A}">\n'
          '    <files-path name="files" path="." />\n    <cache-path name="cache" path="." />\n'
          '    <external-path name="external" path="." />\n    <external-files-path name="external_files" path="." />\n'
          '    <external-cache-path name="external_cache" path="." />\n</paths>\n')


def main():
    for sub in ('layout', 'drawable', 'anim', 'menu'):
        d = os.path.join(RES, sub)
        if os.path.isdir(d):
            for f in os.listdir(d):
                os.remove(os.path.join(d, f))
    for name, r in sorted(LAYOUTS.items()):
        write_layout(name, r)
    values()
    drawables()
    anims()
    menus()
    raw_and_xml()


if __name__ == '__main__':
    main()
