// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served here). The
// classes that build/bindings.py writes for <layout> files extend it: a new binding runs its
// executeBindings() once, on the view's next turn or at executePendingBindings(), whichever is first.
package androidx.databinding;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View root;
  private LifecycleOwner lifecycleOwner;
  private boolean pending = true;
  private final Runnable rebind = this::executePendingBindings;

  protected ViewDataBinding(View root) {
    this.root = root;
    root.post(rebind);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  /** Sets the views from the current values of the layout's variables. */
  protected abstract void executeBindings();

  public void executePendingBindings() {
    if (pending) {
      pending = false;
      root.removeCallbacks(rebind);
      executeBindings();
    }
  }
}
