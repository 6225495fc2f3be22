/*
 * Connects AddPlateVerifyOtpBSH to Hilt. The first attach builds a fragment-bound context wrapper
 * and resolves the component, cast to the sheet's entry point, exactly once. getContext and the
 * cloned layout inflater both return contexts tied to this fragment, and view models come from
 * Hilt's fragment factory wrapping the base one. The component manager is created lazily under a
 * lock and reused afterwards.
 */
package com.telnorio.ewano.ui.bottom_sheet.violation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import android.content.ContextWrapper;

import unnamed.AddPlateVerifyOtpBottomSheetEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AddPlateVerifyOtpBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {

  /**
   * Lazily built wrapper over the base context; stays null until attach or getContext first needs
   * it.
   */
  public ContextWrapper componentManager;

  /**
   * Volatile so a thread that sees a non-null manager also sees it fully constructed.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * Final lock object, so every thread creating the manager synchronizes on the same monitor.
   */
  public final Object componentLock = new Object();

  public boolean contextRetained;

  public boolean injected = false;

  public Hilt_AddPlateVerifyOtpBSH() {
  }

  public final void initComponentManager() {
    // Only the first call builds the wrapper and reads the retain flag, and both need the base
    // context to be present at that moment.
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper parentContext = componentManager;
    // An existing wrapper must belong to this same activity; attaching to another one fails here
    // rather than reusing a context bound to the old activity.
    Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initComponentManager();
    // The injected flag makes the component lookup run once, even though both attach overloads may
    // be called.
    if (!injected) {
      injected = true;
      AddPlateVerifyOtpBottomSheetEntryPoint entryPoint = (AddPlateVerifyOtpBottomSheetEntryPoint) generatedComponent();
      AddPlateVerifyOtpBSH bottomSheet = (AddPlateVerifyOtpBSH) this;
      // No members to inject; only the component is null-checked.
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      AddPlateVerifyOtpBottomSheetEntryPoint entryPoint = (AddPlateVerifyOtpBottomSheetEntryPoint) generatedComponent();
      AddPlateVerifyOtpBSH bottomSheet = (AddPlateVerifyOtpBSH) this;
      // No members to inject; only the component is null-checked.
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fresh wrapper so inflated views can reach the fragment
    // component.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Every call returns the component held by the single manager instance.
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Example: after detach with the flag false, super.getContext() is null, so null is returned;
    // with the flag true, the wrapper built earlier is returned instead.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
