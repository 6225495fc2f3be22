/*
 * Injects the fragment subclass on its first attach and routes its context, inflater and view
 * model factory through the injection component. Either onAttach overload calls inject, which
 * wraps the host context once and then has the component built by generatedComponent fill the
 * subclass's members.
 */
package com.sky.apps.ui.gift_card.order_detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.GiftCardOrderDetailFragment_GeneratedInjector;
import unnamed.ViewModelProvider;

/** Generated class from Hilt. */
public abstract class Hilt_GiftCardOrderDetailFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first inject; nothing here clears it, so once it is set every later inject call
   * does nothing.
   */
  public ContextWrapper contextWrapper;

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
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      // The wrapper is set before injection, so getContext is already non-null while members are
      // filled; the flag keeps injection to one run.
      if (!injected) {
        injected = true;
        ((GiftCardOrderDetailFragment_GeneratedInjector)generatedComponent()).injectGiftCardOrderDetailFragment((GiftCardOrderDetailFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field lets callers skip the lock once it is set, and
    // the locked recheck stops two threads from each building a manager.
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
    // Fails when an earlier attach left a wrapper whose activity is not this one; the same
    // activity passes, and inject then returns at once.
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
