#!/usr/bin/env python3
"""View binding classes, as the Android Gradle plugin's view binding makes them.
A <layout> (data binding) file's class extends ViewDataBinding (stubs/androidx/databinding).

Usage: python3 build/bindings.py OUTDIR [RESDIR]   (RESDIR defaults to src/main/res)
The constructor is public and takes the root, then the views in the order of their ids (target/R.txt),
as the code's own binders call it; tools:viewBindingIgnore="true" on an inner view leaves it out,
except on a view of the app's own class while that class is in the build (not in build/excluded.txt):
such an ignore only stands while the class is left out.

For each layout RESDIR/layout*/foo_bar.xml it writes
OUTDIR/com/telnorio/ewano/databinding/FooBarBinding.java.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

PACKAGE = "com.telnorio.ewano"
A = "{http://schemas.android.com/apk/res/android}"
T = "{http://schemas.android.com/tools}"
VIEW = "android.view.View"
ANDROID_VIEW = {"View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView"}


def camel(name, first_upper):
    parts = re.split(r"[_.\-]", name)
    head = parts[0][:1].upper() + parts[0][1:] if first_upper else parts[0]
    return head + "".join(p[:1].upper() + p[1:] for p in parts[1:])


def view_type(el):
    if el.get(T + "viewBindingType"):
        name = el.get(T + "viewBindingType")
    elif el.tag == "view":
        name = el.get("class", "View")
    else:
        name = el.tag
    if "." in name:
        return name
    if name in ANDROID_VIEW:
        return "android.view." + name
    if name == "WebView":
        return "android.webkit.WebView"
    return "android.widget." + name


def id_ref(el):
    m = re.match(r"@\+?(android:)?id/(.+)$", el.get(A + "id") or "")
    if not m:
        return None
    rid = ("android.R.id." if m.group(1) else "R.id.") + re.sub(r"[.\-]", "_", m.group(2))
    return camel(m.group(2), False), rid


def root_of(path):
    root = ET.parse(path).getroot()
    if root.tag == "layout":
        inner = next(c for c in root if c.tag != "data")
        if root.get(T + "viewBindingIgnore"):
            inner.set(T + "viewBindingIgnore", root.get(T + "viewBindingIgnore"))
        return inner
    return root


def ignored(el):
    if el.get(T + "viewBindingIgnore") != "true":
        return False
    base = "src/main/java/" + el.tag.replace(".", "/")
    src = next((base + e for e in (".kt", ".java") if os.path.exists(base + e)), None)
    return src is None or any(src == x or src.startswith(x.rstrip("/") + "/") for x in EXCLUDED)


EXCLUDED = [l.strip() for l in open("build/excluded.txt")] if os.path.exists("build/excluded.txt") else []


def scan(path, layouts):
    """Views with ids in one layout file: {field: (kind, type, R ref)}."""
    root = root_of(path)
    views = {}

    def walk(el, is_root):
        ref = None if not is_root and ignored(el) else id_ref(el)
        if el.tag == "fragment":
            return
        if el.tag == "include":
            other = (el.get("layout") or "").split("/")[-1]
            cls = camel(other, True) + "Binding" if other in layouts else VIEW
            # an include of a merge layout without an id gets no field
            if ref:
                kind = "merge" if layouts.get(other) == "merge" else "include" if cls != VIEW else "view"
                views.setdefault(ref[0], (kind, cls, ref[1]))
            return
        if ref:
            views.setdefault(ref[0], ("root" if is_root else "view", view_type(el), ref[1]))
        for child in el:
            walk(child, False)

    if root.tag != "merge":
        walk(root, True)
    else:
        for child in root:
            walk(child, False)
    return views


def generate(name, files, layouts):
    cls = camel(name, True) + "Binding"
    merge = layouts[name] == "merge"
    data = any(ET.parse(f).getroot().tag == "layout" for f in files)
    roots = {VIEW if merge else view_type(root_of(f)) for f in files}
    root_type = roots.pop() if len(roots) == 1 else VIEW
    variants = [scan(f, layouts) for f in files]
    fields = {}
    for v in variants:
        for field, (kind, typ, ref) in v.items():
            old = fields.get(field, (kind, typ, ref))
            if old[:2] != (kind, typ):  # differs between variants
                same = {old[0], kind} <= {"root", "view"} and old[1] == typ
                kind, typ = "view", typ if same else VIEW
            fields[field] = (kind, typ, ref)
    # the constructor takes the views in the order of their ids, as the code's own binders pass them
    fields = dict(sorted(fields.items(), key=lambda i: IDS.get(i[1][2], 0)))
    optional = {f for f in fields if any(f not in v for v in variants)}
    root_field = "rootView_" if "rootView" in fields else "rootView"

    def value(field, kind, typ, ref):
        if kind == "root":
            return "rootView" if typ == VIEW else "(%s) rootView" % typ
        if kind == "merge":
            return "%s.bind(rootView)" % typ
        if field not in optional:
            find = "required(rootView, %s)" % ref
            return "%s.bind(%s)" % (typ, find) if kind == "include" else find
        if kind == "include":
            return "rootView.findViewById(%s) == null ? null : %s.bind(rootView.findViewById(%s))" % (ref, typ, ref)
        return "rootView.findViewById(%s)" % ref

    out = ["// Generated by build/bindings.py from the %s layout. Do not edit!" % name,
           "package %s.databinding;" % PACKAGE, "",
           "import android.view.LayoutInflater;", "import android.view.View;",
           "import android.view.ViewGroup;", "import androidx.viewbinding.ViewBinding;",
           "import %s.R;" % PACKAGE, "",
           "public final class %s %s {" % (cls, "extends androidx.databinding.ViewDataBinding" if data
                                             else "implements ViewBinding"),
           "  private final %s %s;" % (root_type, root_field), ""]
    for field, (kind, typ, ref) in fields.items():
        out.append("  public final %s %s;" % (typ, field))
    params = ", ".join(["%s %s" % (root_type, root_field)] + ["%s %s" % (t[1], f) for f, t in fields.items()])
    out += ["", "  public %s(%s) {" % (cls, params)]
    out += ["    super(%s);" % root_field] if data else []
    out += ["    this.%s = %s;" % (f, f) for f in [root_field] + list(fields)]
    out += ["  }", "", "  @Override", "  public %s getRoot() {" % root_type,
            "    return %s;" % root_field, "  }", ""]
    # binding expressions in <data> layouts are not compiled: there is nothing to run
    out += ["  @Override", "  protected void executeBindings() {", "  }", ""] if data else []
    if merge:
        out += ["  public static %s inflate(LayoutInflater inflater, ViewGroup parent) {" % cls,
                "    if (parent == null) {", '      throw new NullPointerException("parent");', "    }",
                "    inflater.inflate(R.layout.%s, parent);" % name, "    return bind(parent);", "  }", ""]
    else:
        out += ["  public static %s inflate(LayoutInflater inflater) {" % cls,
                "    return inflate(inflater, null, false);", "  }", "",
                "  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {" % cls,
                "    View root = inflater.inflate(R.layout.%s, parent, false);" % name,
                "    if (attachToParent) {", "      parent.addView(root);", "    }",
                "    return bind(root);", "  }", ""]
    args = ["rootView" if root_type == VIEW else "(%s) rootView" % root_type] + [value(f, *t) for f, t in fields.items()]
    out += ["  public static %s bind(View rootView) {" % cls,
            "    return new %s(\n        %s);" % (cls, ",\n        ".join(args)), "  }", "",
            "  private static <T extends View> T required(View rootView, int id) {",
            "    T view = rootView.findViewById(id);", "    if (view == null) {",
            '      throw new NullPointerException("Missing required view with ID: "',
            "          + rootView.getResources().getResourceName(id));", "    }",
            "    return view;", "  }", "}", ""]
    return "\n".join(out)


IDS = {}


def main():
    outdir = sys.argv[1]
    if os.path.exists("target/R.txt"):
        for line in open("target/R.txt"):
            kind, typ, name, value = (line.split() + [""] * 4)[:4]
            if typ == "id":
                IDS["R.id." + name] = int(value, 16)
    resdir = sys.argv[2] if len(sys.argv) > 2 else "src/main/res"
    files = {}
    if os.path.isdir(resdir):
        for d in sorted(os.listdir(resdir)):
            if d == "layout" or d.startswith("layout-"):
                for f in sorted(os.listdir(os.path.join(resdir, d))):
                    if f.endswith(".xml"):
                        files.setdefault(f[:-4], []).append(os.path.join(resdir, d, f))
    files = {n: [f for f in fs if root_of(f).get(T + "viewBindingIgnore") != "true"]
             for n, fs in files.items()}
    layouts = {n: ("merge" if root_of(fs[0]).tag == "merge" else "view") for n, fs in files.items() if fs}
    target = os.path.join(outdir, *PACKAGE.split("."), "databinding")
    for name in sorted(layouts):
        os.makedirs(target, exist_ok=True)
        with open(os.path.join(target, camel(name, True) + "Binding.java"), "w") as out:
            out.write(generate(name, files[name], layouts))


if __name__ == "__main__":
    main()
