/*
 * Hilt wiring that VehicleInfoConfirmFragment extends: on attach it lazily builds a fragment-bound
 * context wrapper, then fills the subclass's configSharedUseCase once from the component cast to
 * its injector type. getContext returns that cached wrapper, and onGetLayoutInflater wraps each
 * inflater it hands out, so inflated views also see a fragment-bound context.
 */
package com.telnorio.ewano.ui.fragments.car_price;

import app.di.ActivityComponentImpl;

import app.carprice.VehicleInfoConfirmFragmentInjector;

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

public abstract class Hilt_VehicleInfoConfirmFragment extends BaseFragment {
  /**
   * Null until createComponentManager first runs and never cleared here, so it stays set after a
   * detach.
   */
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected;

  public Hilt_VehicleInfoConfirmFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // Once the base context is gone, this returns null unless the fix flag was set, in which case
    // the stale cached wrapper comes back.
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
      // Set before the lookup, so a second onAttach through either overload leaves the field
      // alone.
      injected = true;
      VehicleInfoConfirmFragmentInjector injector = (VehicleInfoConfirmFragmentInjector) generatedComponent();
      VehicleInfoConfirmFragment vehicleInfoConfirmFragment = (VehicleInfoConfirmFragment) this;

      vehicleInfoConfirmFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // Throws IllegalStateException when the fragment is reattached to a different activity than
    // the one the cached wrapper wraps; the first attach passes because the field is still null.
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

    return inflater.cloneInContext(componentManager);
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      // Uses super.getContext because this class's getContext calls back into this method.
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
