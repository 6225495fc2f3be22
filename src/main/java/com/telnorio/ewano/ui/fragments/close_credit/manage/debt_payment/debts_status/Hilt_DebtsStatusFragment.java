/*
 * Lets DebtsStatusFragment hand out a fragment-bound context and receive its configSharedUseCase
 * on attach. The attach callbacks first make sure the wrapper exists and then inject once.
 * getContext returns the wrapper while a host context is present. The layout inflater is cloned so
 * inflated views use a fragment-bound wrapper as well.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status;

import debtsstatus.CountDownType;
import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.InputChecks;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_DebtsStatusFragment extends BaseFragment {
  /**
   * Null before attach. Afterwards it holds the one wrapper, which is never replaced.
   */
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected;

  public Hilt_DebtsStatusFragment(final int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // If the flag was true at creation, the wrapper remains available even after the host context
    // is cleared.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    // The guard makes this a no-op after the first successful call.
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentManager;
    // Stops reuse of this instance under a different activity: the kept wrapper must resolve to
    // the attaching activity, or IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // ensureComponentManager precedes inject, matching the Activity overload.
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built around the inflater returned by the superclass, not around the
    // fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    // Setting the flag before the lookup makes later calls skip the body, even if this one throws.
    if (injected == false) {
      injected = true;
      // Fields are filled only once, from the fragment's generated component.
      CountDownType injector = (CountDownType) generatedComponent();
      ((DebtsStatusFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }

  }
}
