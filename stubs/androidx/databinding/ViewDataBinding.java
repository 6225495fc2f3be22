// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served here). The
// classes that build/bindings.py writes for <layout> files extend it: a change of an observed value
// marks the binding dirty and runs executeBindings() again on the view's thread.
package androidx.databinding;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View root;
  private LifecycleOwner lifecycleOwner;
  private boolean pending;
  private final Runnable rebind = this::executePendingBindings;
  private final Observable.OnPropertyChangedCallback onChange =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          requestRebind();
        }
      };

  protected ViewDataBinding(View root) {
    this.root = root;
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

  public void invalidateAll() {
    requestRebind();
  }

  public void executePendingBindings() {
    if (pending) {
      pending = false;
      root.removeCallbacks(rebind);
      executeBindings();
    }
  }

  /** Rebinds whenever {@code observable} reports a change; pass null to stop observing. */
  protected void updateRegistration(Observable old, Observable observable) {
    if (old != null) {
      old.removeOnPropertyChangedCallback(onChange);
    }
    if (observable != null) {
      observable.addOnPropertyChangedCallback(onChange);
    }
    requestRebind();
  }

  protected void requestRebind() {
    if (!pending) {
      pending = true;
      root.post(rebind);
    }
  }
}
