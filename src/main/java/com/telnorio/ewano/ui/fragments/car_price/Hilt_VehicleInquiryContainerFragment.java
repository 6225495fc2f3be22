/*
 * Dependency injection base for VehicleInquiryContainerFragment: createComponentManager lazily
 * wraps the host context once, inject copies configSharedUseCase from the component once, and both
 * onAttach overloads run them in that order. After the first attach, getContext keeps returning
 * the same wrapper object, while onGetLayoutInflater builds a new wrapper around each inflater.
 */
package com.telnorio.ewano.ui.fragments.car_price;

import app.di.ActivityComponentImpl;

import app.carprice.VehicleInquiryContainerFragmentInjector;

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

public abstract class Hilt_VehicleInquiryContainerFragment extends BaseFragment {
  /**
   * Shared by getContext and both onAttach overloads; the Activity overload also reads it to find
   * which activity the fragment was first attached to.
   */
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Guards inject so that repeated attaches keep the first injected configSharedUseCase.
   */
  public boolean injected;

  /**
   * The layout id goes straight to BaseFragment; the constructor does no injection.
   */
  public Hilt_VehicleInquiryContainerFragment(int layoutId) {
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
      VehicleInquiryContainerFragmentInjector injector = (VehicleInquiryContainerFragmentInjector) generatedComponent();
      VehicleInquiryContainerFragment vehicleInquiryContainerFragment = (VehicleInquiryContainerFragment) this;

      vehicleInquiryContainerFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // A fragment reattached to a new activity fails here with IllegalStateException rather than
    // keep a wrapper around the old one.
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
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with the wrapper, and kept for the rest of the fragment's
      // life.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
