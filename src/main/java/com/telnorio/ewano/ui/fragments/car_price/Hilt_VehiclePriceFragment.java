/*
 * Base class that gives VehiclePriceFragment its injected configSharedUseCase and a fragment-bound
 * context. Both onAttach overloads call createComponentManager and then inject: the first builds
 * the wrapper once from the host context, and the second fills the field once from the component.
 * getContext returns the cached wrapper, and onGetLayoutInflater clones the inflater into a new
 * one.
 */
package com.telnorio.ewano.ui.fragments.car_price;

import app.di.ActivityComponentImpl;

import app.carprice.VehiclePriceFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_VehiclePriceFragment extends BaseFragment {
  /**
   * Lazily created wrapper; after the first attach, getContext hands out this same object on every
   * call.
   */
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected;

  public Hilt_VehiclePriceFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createComponentManager();
    return componentManager;
  }

  // Injects the fragment's dependencies once, from the attached component.
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      VehiclePriceFragmentInjector injector = (VehiclePriceFragmentInjector) generatedComponent();
      // The cast only succeeds when the runtime object is a VehiclePriceFragment; otherwise it
      // throws ClassCastException.
      VehiclePriceFragment vehiclePriceFragment = (VehiclePriceFragment) this;

      vehiclePriceFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // If an existing wrapper is bound to another activity, this Activity attach throws
    // IllegalStateException with the message below.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.createComponentManager();
    this.inject();
  }

  @Override
  public final void onAttach(Context context) {
    // There is no host check in this overload; createComponentManager and inject below each do
    // work only the first time.
    super.onAttach(context);
    this.createComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    ContextWrapper componentManager = FragmentComponentManager.createContextWrapper(inflater, this);

    return inflater.cloneInContext(componentManager);
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both reads use the base context, not the wrapper, because calling this.getContext here
      // would loop back into this method.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
