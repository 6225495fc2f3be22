/*
 * Gives the fragment subclass a Hilt-managed context and its ConfigSharedUseCase. The first
 * onAttach creates one context wrapper and injects the use case from the singleton component.
 * getContext then returns that cached wrapper, and onGetLayoutInflater clones the inflater around
 * a fresh one. The state lives in three fields: the wrapper, the hasContext flag and the injected
 * flag.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.result;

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

import app.prilera.result.PrileRaExitResultFragmentInjector;

/**
 * Base for the fragment that receives its config use case through Hilt. The subclass is expected
 * to be PrileRaExitResultFragment, since inject casts this to it.
 */
public abstract class Hilt_PrileRaExitResultFragment extends BaseFragment {
  /**
   * Null until the first ensureComponentManager call, then fixed for the fragment's lifetime.
   */
  public ContextWrapper componentManager;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built. When true, getContext returns the
   * wrapper even after the host context is gone.
   */
  public boolean hasContext;

  public boolean injected;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      PrileRaExitResultFragmentInjector injector = ((PrileRaExitResultFragmentInjector) generatedComponent());
      ((PrileRaExitResultFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper manager = componentManager;
    Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Order matters: the state check above must see the wrapper as it was before this attach
    // created one.
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  public Hilt_PrileRaExitResultFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
