/*
 * Supplies ProfileDetailsFragment with configSharedUseCase from the singleton component and routes
 * its context through a fragment-bound ContextWrapper. Either onAttach overload creates the
 * wrapper on first use and then injects, guarded so injection happens once. getContext and
 * onGetLayoutInflater serve the wrapper afterwards. No code here clears the three state fields.
 */
package com.telnorio.ewano.ui.fragments.profile;

import profile.ProfileDetailsFragmentEntryPoint;

import app.di.ActivityComponentImpl;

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

public abstract class Hilt_ProfileDetailsFragment extends BaseFragment {
  public android.content.ContextWrapper componentManager;

  public boolean hasValidContext;

  public boolean injected = false;

  public Hilt_ProfileDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // The wrapper is handed out whenever a host context exists or the stored flag is true; null
    // otherwise.
    if (super.getContext() == null && !hasValidContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void inject() {
    // Skips on later calls; the flag flips before the component lookup, so a failed lookup isn't
    // retried.
    if (!injected) {
      injected = true;
      ProfileDetailsFragmentEntryPoint entryPoint = (ProfileDetailsFragmentEntryPoint) this.generatedComponent();
      ((ProfileDetailsFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // Rejects attaching to a different activity once a wrapper exists; the first attach always
    // passes.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    // This overload does no activity check; it only makes sure the wrapper exists and injects.
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
