/*
 * Injects the fragment subclass during its first attach and serves a context, view model factory
 * and layout inflater bound to this fragment's component. Either onAttach overload calls inject,
 * which wraps the host context and then has the component from generatedComponent fill the
 * subclass's members. Before it returns the wrapper, getContext checks the host context.
 */
package com.sky.apps.ui.mainPage.scanner;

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
import unnamed.ScannerFragment_GeneratedInjector;
import unnamed.ViewModelProvider;

/** Generated class from Hilt. */
public abstract class Hilt_ScannerFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns the Hilt wrapper, null while not attached.
    if (super.getContext() == null) {
      // After detach the host context is null again, so this branch returns null even though
      // contextWrapper keeps its earlier value.
      return null;
    }
    return contextWrapper;
  }

  public final void inject() {
    // The wrapper is built only when it is null, so a reattach keeps the first wrapper, and
    // onAttach(Activity) checks that it still matches.
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      if (!injected) {
        injected = true;
        ((ScannerFragment_GeneratedInjector)generatedComponent()).injectScannerFragment((ScannerFragment) this);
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
    // Passes on a first attach or on a reattach to the same activity; otherwise it fails before
    // inject could go on with the old wrapper.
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
    // The inflater is rewrapped around this fragment on each call, so inflated views get its
    // component-backed context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
