/*
 * Gives the fragment subclass its dependencies on first attach and makes its context, view model
 * factory and layout inflater go through one shared component. Both onAttach overloads lead to
 * inject, which builds contextWrapper from the host context and then casts the result of
 * generatedComponent to the injector to fill the subclass. The cast needs the runtime class to be
 * CardToCardGetDetailsFragment or a subtype.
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


import unnamed.CardToCardGetDetailsFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ViewModelProvider;

/** Generated class from Hilt. */
public abstract class Hilt_CardToCardGetDetailsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns the wrapper directly, so the result is null before the first onAttach has run
    // inject.
    return contextWrapper;
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      if (!injected) {
        injected = true;
        ((CardToCardGetDetailsFragment_GeneratedInjector)generatedComponent()).injectCardToCardGetDetailsFragment((CardToCardGetDetailsFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Created at most once under componentLock; its component is then used by inject and by
          // every other caller of generatedComponent.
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
    // A first attach passes because the wrapper is still null; a later attach to another activity
    // fails here instead of going on with the old wrapper.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getHostLayoutInflater();
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
