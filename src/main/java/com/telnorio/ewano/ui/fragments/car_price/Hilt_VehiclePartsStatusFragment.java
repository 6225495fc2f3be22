/*
 * Hilt attach hooks for VehiclePartsStatusFragment. onAttach builds the fragment's context wrapper
 * if absent, then injects configSharedUseCase, taken from the singletonComponent of the component
 * cast to ActivityComponentImpl. The injected flag and the null check on the wrapper make repeat
 * attaches do nothing. getContext and onGetLayoutInflater both expose wrapped contexts.
 */
package com.telnorio.ewano.ui.fragments.car_price;

import app.di.ActivityComponentImpl;

import app.carprice.VehiclePartsStatusFragmentInjector;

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

public abstract class Hilt_VehiclePartsStatusFragment extends BaseFragment {
  public ContextWrapper componentManager;

  /**
   * Written only by createComponentManager and read by getContext once the base context has gone
   * null.
   */
  public boolean disableGetContextFix;

  public boolean injected;

  public Hilt_VehiclePartsStatusFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // Example: after a detach, super.getContext is null; with the flag false this returns null,
    // and with it true it returns the wrapper built at attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createComponentManager();
    return componentManager;
  }

  // Injects the fragment's dependencies once, from the attached component.
  @Override
  public final void inject() {
    // False only on the first call; any later call returns at once.
    if (!injected) {
      injected = true;
      VehiclePartsStatusFragmentInjector injector = (VehiclePartsStatusFragmentInjector) generatedComponent();
      VehiclePartsStatusFragment vehiclePartsStatusFragment = (VehiclePartsStatusFragment) this;

      vehiclePartsStatusFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // The check compares the cached wrapper's activity with the new one, so it only fires on a
    // second attach to a different activity.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.createComponentManager();
    this.inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.createComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    ContextWrapper componentManager = FragmentComponentManager.createContextWrapper(inflater, this);

    // cloneInContext returns a copy of the inflater that uses the wrapper as its context.
    return inflater.cloneInContext(componentManager);
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
