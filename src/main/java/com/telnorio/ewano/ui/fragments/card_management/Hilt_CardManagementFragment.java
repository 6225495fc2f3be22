/*
 * Injection plumbing for CardManagementFragment, which sits on BaseFragment. On attach it creates
 * a context wrapper tied to this fragment if none exists, then assigns configSharedUseCase once
 * using the component cast to CardManagementFragmentInjector and ActivityComponentImpl. getContext
 * returns the cached wrapper, and layout inflation runs through a freshly wrapped inflater.
 */
package com.telnorio.ewano.ui.fragments.card_management;

import app.di.ActivityComponentImpl;

import cardmanagement.fragment.CardManagementFragmentInjector;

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

public abstract class Hilt_CardManagementFragment extends BaseFragment {
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Once true, inject does nothing; nothing here resets it.
   */
  public boolean injected;

  public Hilt_CardManagementFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null only when the base context is null and the flag is false; every other path
    // returns the cached wrapper, creating it first if needed.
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
      CardManagementFragmentInjector injector = (CardManagementFragmentInjector) generatedComponent();
      CardManagementFragment cardManagementFragment = (CardManagementFragment) this;

      // The provider is asked for a value only on the first inject call.
      cardManagementFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // Passes when no wrapper exists yet or when the wrapper's activity is this same activity;
    // otherwise it throws IllegalStateException.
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
    // Built on each call and not stored, so the cached componentManager stays the one made at
    // attach.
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
