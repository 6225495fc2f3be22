/*
 * Sets up injection for the fragment subclass when it attaches and serves a context, view model
 * factory and layout inflater tied to this fragment's component. Order matters: onAttach runs the
 * super call and then inject. Inject fills contextWrapper before asking generatedComponent for the
 * injector, so getContext is usable by the time members are set.
 */
package com.sky.apps.ui.mainPage.carToCard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import unnamed.CardToCardPayFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ViewModelProvider;

/** Generated class from Hilt. */
public abstract class Hilt_CardToCardPayFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection separately from the wrapper check; both are set in the same pass of inject,
   * and nothing here resets it, so one attach is enough to make it true.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      if (!injected) {
        injected = true;
        ((CardToCardPayFragment_GeneratedInjector)generatedComponent()).injectCardToCardPayFragment((CardToCardPayFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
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
    // With the fragment reattached to the activity it first saw, the check passes and inject
    // returns at once because contextWrapper is already set.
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
    // Hands the superclass default factory to the Hilt helper, which returns the factory this
    // fragment's view models are built with.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getHostLayoutInflater();
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
