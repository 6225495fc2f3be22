/*
 * Injects the fragment subclass once, during its first attach, and exposes a context and layout
 * inflater wrapped around that fragment's component. Inject builds contextWrapper from the host
 * context and only then calls generatedComponent. The lazily made manager behind that call
 * supplies the injector that fills the subclass.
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


import unnamed.CardToCardVerifyFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ViewModelProvider;

/** Generated class from Hilt. */
public abstract class Hilt_CardToCardVerifyFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so a thread that reads it outside componentLock sees either null or a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      // Wrapping happens only while contextWrapper is null, so the host context captured at the
      // first attach is kept afterwards; nothing here replaces it.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      if (!injected) {
        injected = true;
        ((CardToCardVerifyFragment_GeneratedInjector)generatedComponent()).injectCardToCardVerifyFragment((CardToCardVerifyFragment) this);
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
    // Fails with the given message when the activity being attached differs from the one behind
    // the existing wrapper.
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
    // Inflates with the host inflater rewrapped around this fragment, so inflated views see the
    // fragment's wrapper context rather than the bare host one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
