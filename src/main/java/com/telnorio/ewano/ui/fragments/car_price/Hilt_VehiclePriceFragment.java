package com.telnorio.ewano.ui.fragments.car_price;

import app.di.ActivityComponentImpl;

import app.carprice.VehiclePriceFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;

public abstract class Hilt_VehiclePriceFragment extends BaseFragment {
  public l_2 componentManager;

  public boolean disableGetContextFix;

  public boolean injected;

  public Hilt_VehiclePriceFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // Null comes back for a missing base context only while disableGetContextFix is false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // A lazy build here lets getContext run before onAttach and still share one wrapper.
    createComponentManager();
    return componentManager;
  }

  // Injects the fragment's dependencies once, from the attached component.
  @Override
  public final void inject() {
    if (!injected) {
      // Guarded so the dependency is fetched once per instance; the flag is set even if the casts
      // below throw.
      injected = true;
      VehiclePriceFragmentInjector injector = (VehiclePriceFragmentInjector) generatedComponent();
      VehiclePriceFragment vehiclePriceFragment = (VehiclePriceFragment) this;

      vehiclePriceFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read ahead of createComponentManager so the passed condition reflects any earlier attach.
    l_2 componentManager = this.componentManager;
    c_2.h(componentManager == null || f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Each call makes its own wrapper; the field is left untouched.
    l_2 componentManager = new l_2(inflater, this);

    return inflater.cloneInContext(componentManager);
  }

  public final void createComponentManager() {
    // First call wins; re-attaching keeps the original context and flag.
    if (componentManager == null) {
      this.componentManager = new l_2(super.getContext(), this);
      this.disableGetContextFix = d_2.q(super.getContext());
    }
  }
}
