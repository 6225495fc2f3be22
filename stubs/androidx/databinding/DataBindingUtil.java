// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served here): it
// inflates a layout and binds it through the class that build/bindings.py wrote for that layout,
// found by the layout's name (foo_bar in package p gives p.databinding.FooBarBinding).
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
  private DataBindingUtil() {}

  public static <T extends ViewDataBinding> T inflate(
      LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root, layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    Resources resources = root.getResources();
    StringBuilder name = new StringBuilder();
    for (String part : resources.getResourceEntryName(layoutId).split("_")) {
      if (!part.isEmpty()) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    String cls = resources.getResourcePackageName(layoutId) + ".databinding." + name + "Binding";
    try {
      return (T) Class.forName(cls).getMethod("bind", View.class).invoke(null, root);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No data binding class " + cls, e);
    }
  }
}
