/*
 * Attach-time dependency setup for VehicleInfoFragment on top of BaseFragment. The first onAttach
 * creates a context wrapper bound to this fragment, reads the get-context flag, and injects
 * configSharedUseCase through the component cast to VehicleInfoFragmentInjector and
 * ActivityComponentImpl; later attaches reuse both. getContext serves the cached wrapper, and the
 * inflater is cloned into a fresh one.
 */
package com.telnorio.ewano.ui.fragments.car_price;

import app.di.ActivityComponentImpl;

import app.carprice.VehicleInfoFragmentInjector;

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

public abstract class Hilt_VehicleInfoFragment extends BaseFragment {
  public ContextWrapper componentManager;

  /**
   * Stays false until the wrapper is built, so getContext returns null for a fragment that was
   * never attached.
   */
  public boolean disableGetContextFix;

  public boolean injected;

  public Hilt_VehicleInfoFragment(int layoutId) {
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
      VehicleInfoFragmentInjector injector = (VehicleInfoFragmentInjector) generatedComponent();
      VehicleInfoFragment vehicleInfoFragment = (VehicleInfoFragment) this;

      // configSharedUseCase is read from the provider on the component's singletonComponent field,
      // so generatedComponent must return an ActivityComponentImpl or the cast throws.
      vehicleInfoFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.createComponentManager();
    this.inject();
  }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this one does not check that a cached wrapper belongs to this
    // host; on repeat calls both steps below do nothing.
    super.onAttach(context);
    this.createComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on each call and kept in a local that shadows the field, so the cached
    // componentManager is untouched.
    ContextWrapper componentManager = FragmentComponentManager.createContextWrapper(inflater, this);

    return inflater.cloneInContext(componentManager);
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
