/*
 * Gives RateToPlayerBottomSheet a component-backed context and injects it once. j0 and k0 both
 * call injectIfNecessary, which wraps the base class's F() context and injects through the
 * component of a lazily created FragmentComponentManager. F() returns the stored wrapper, and v0
 * rebuilds the base inflater over a wrapped context.
 */
package com.sky.apps.ui.bottomSheets.club;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseBottomSheet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.RateToPlayerBottomSheet_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_RateToPlayerBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
  /**
   * Null until injectIfNecessary first runs, so F() returns null before then.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile, so threads that skip the lock still see the manager fully constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set once, before the injector call, and never cleared in the shown code.
   */
  public boolean injected = false;

  @Override
  public void j0(Activity activity) {
    T = true;
    ContextWrapper componentContext = this.componentContext;
    // Passes when nothing has been wrapped yet or when the wrapper's activity matches this one.
    // Otherwise it throws IllegalStateException with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @Override
  public void k0(Context context) {
    // The base k0 runs before wrapping. An existing wrapper makes the following call do nothing.
    super.k0(context);
    injectIfNecessary();
  }

  @Override
  public Context F() {
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // The outer test avoids the lock once the manager is set, and the inner test ensures only one
    // manager is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the host context once and injects this sheet on first attach.
  public final void injectIfNecessary() {
    if (componentContext == null) {
      // Storing the wrapped base context here stops every later call at the outer null check.
      componentContext = FragmentComponentManager.createContextWrapper(super.F(), this);
      if (!injected) {
        injected = true;
        ((RateToPlayerBottomSheet_GeneratedInjector) generatedComponent()).injectRateToPlayerBottomSheet((RateToPlayerBottomSheet) this);
      }
    }
  }

  @Override
  public ViewModelProvider.Factory q() {
    // Returns the factory that DefaultViewModelFactories.getFragmentFactory builds from this sheet
    // and the base class's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.q());
  }

  @Override
  public LayoutInflater v0(Bundle savedInstanceState) {
    // Starts from the base v0's inflater and returns a new one built over a context wrapped with
    // this sheet.
    LayoutInflater inflater = super.v0(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
