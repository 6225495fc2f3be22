/*
 * Fills the fragment subclass's injected members when it first attaches and gives it a context,
 * view model factory and layout inflater routed through this fragment's component. Inject builds
 * contextWrapper first and then calls generatedComponent, whose lazily created manager yields the
 * injector. getContext hands back that wrapper only while the host context is non-null.
 */
package com.sky.apps.ui.more.fruitMarket;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FruitMarketFragment_GeneratedInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ViewModelProvider;

/** Generated class from Hilt. */
public abstract class Hilt_FruitMarketFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set in the same pass that creates the wrapper, and nothing here resets it, so injection
   * happens once per instance.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns the Hilt wrapper, or null while the fragment is not attached.
    if (super.getContext() == null) {
      return null;
    }
    return contextWrapper;
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      if (!injected) {
        injected = true;
        ((FruitMarketFragment_GeneratedInjector)generatedComponent()).injectFruitMarketFragment((FruitMarketFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the unlocked read is cheap once the manager exists, and the locked recheck
    // keeps concurrent first calls from creating two managers.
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
    // A repeat attach is accepted only when the wrapper's activity is this activity; inject then
    // finds contextWrapper set and returns.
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
    // Returns the Hilt factory built around the superclass default, which is given as the
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getHostLayoutInflater();
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
