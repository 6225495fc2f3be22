/*
 * Prepares NewSelectPackageFragment for Hilt. j0 and k0 each call inject. On its first run, inject
 * wraps the context from super.F() in a Hilt wrapper, stores it, and passes the fragment to the
 * NewSelectPackageFragmentInjector component obtained from h(). F() then returns the stored
 * wrapper, and q() returns Hilt's view model factory. Unlike the sibling fragments, v0 starts from
 * the superclass's inflater for the saved state and rebinds it to a Hilt wrapper.
 */
package com.sky.apps.ui.sim.new_package;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.NewSelectPackageFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewSelectPackageFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stays true after the first injection, so the injector is invoked at most once per fragment
   * instance.
   */
  public boolean injected = false;

  @Override
  public final Object h() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.h();
  }

  @Override
  public void j0(Activity activity) {
    T = true;

    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException only when a wrapper already exists and belongs to an activity
    // other than the one now attaching.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }
  @Override
  public void k0(Context context) {
    super.k0(context);
    inject();
  }

  // Wraps the host context once and injects this fragment's dependencies
  public final void inject() {
    if (componentContext == null) {
      Context context = super.F();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      if (!injected) {
        injected = true;
        // The cast requires the concrete subclass to be NewSelectPackageFragment; any other
        // subclass fails here with ClassCastException.
        NewSelectPackageFragmentInjector component = (NewSelectPackageFragmentInjector) h();
        NewSelectPackageFragment fragment = (NewSelectPackageFragment) this;
        component.injectNewSelectPackageFragment(fragment);
      }
    }
  }

  @Override
  public Context F() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory q() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.q());
  }

  @Override
  public LayoutInflater v0(Bundle savedInstanceState) {
    // Takes the superclass's inflater for this saved state as the base, rather than calling O().
    LayoutInflater inflater = super.v0(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
