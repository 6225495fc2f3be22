/*
 * Wires dependency injection into the fragment subclass at attach time and hands out a context,
 * view model factory and inflater linked to this fragment's component. The first onAttach creates
 * contextWrapper and injects, and later attaches to the same activity change nothing.
 * onAttach(Activity) rejects an attach whose activity differs from the wrapped one.
 */
package com.sky.apps.ui.mainPage.cardBalance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import unnamed.CardBalanceFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ViewModelProvider;

/** Generated class from Hilt. */
public abstract class Hilt_CardBalanceFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Non-null only after inject has run, that is, after the first onAttach.
    return contextWrapper;
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      // The injected flag is tested apart from the wrapper, so this code fills members at most
      // once even though both are set in the same pass.
      if (!injected) {
        injected = true;
        ((CardBalanceFragment_GeneratedInjector)generatedComponent()).injectCardBalanceFragment((CardBalanceFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checks once without the lock and again inside it, so concurrent first calls still end with a
    // single FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds the returned factory from the superclass default, which is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getHostLayoutInflater();
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
