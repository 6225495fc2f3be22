/*
 * Sets up Hilt injection for the no-internet bottom sheet. It lazily builds one
 * FragmentComponentManager and wraps the host context so that getContext() and inflated views are
 * tied to this sheet's component. The injection step runs once, on the first attach. The default
 * ViewModel factory is also routed through Hilt's fragment helper.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.NoInternetBottomSheet_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_NoInternetBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
  /**
   * Context wrapper that getContext() returns; it is built once and is not cleared in this class.
   */
  public ContextWrapper componentManager;

  /**
   * Set at the same time as the wrapper; when true, getContext() keeps returning the wrapper after
   * the host context is gone.
   */
  public boolean fallbackContextEnabled;

  public volatile FragmentComponentManager componentManagerLazy;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock together make sure only one
    // FragmentComponentManager is ever created, even when several threads ask at once.
    if (componentManagerLazy == null) {
      synchronized (componentLock) {
        if (componentManagerLazy == null) {
          componentManagerLazy = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerLazy.generatedComponent();
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads super.getContext() because the override would call back into this method.
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false, so an unattached sheet reports no context;
    // after detach with the flag true, the old wrapper is returned instead.
    if (super.getContext() == null && !fallbackContextEnabled) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // A repeat attach must reach the same activity that the existing wrapper was built for, or
    // checkState fails with this message.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    // Both onAttach overloads reach this block, and the flag is set first so that it runs only
    // once per instance.
    if (!injected) {
      injected = true;
      // Checks that the component is an injector for this sheet.
      NoInternetBottomSheet_GeneratedInjector injector = (NoInternetBottomSheet_GeneratedInjector) generatedComponent();
      NoInternetBottomSheet sheet = (NoInternetBottomSheet) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Checks that the component is an injector for this sheet.
      NoInternetBottomSheet_GeneratedInjector injector = (NoInternetBottomSheet_GeneratedInjector) generatedComponent();
      NoInternetBottomSheet sheet = (NoInternetBottomSheet) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapper tied to this sheet.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is used first, with the superclass factory passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}
