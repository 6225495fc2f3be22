/*
 * Adds Hilt wiring to the hub cards fragment. The layout goes to BaseFragment, each attach builds
 * one context wrapper and then runs inject(), and inject() also fills configSharedUseCase from the
 * singleton component's provider. getContext() and the layout inflater return wrappers tied to
 * this fragment.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.hub_cards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import android.content.ContextWrapper;

import app.di.ActivityComponentImpl;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import unnamed.CardManagementHubsFragment_GeneratedInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CardManagementHubsFragment extends BaseFragment {
  public ContextWrapper componentManager;

  /**
   * True when FragmentGetContextFix is disabled for the host context; getContext() then returns
   * the wrapper even after detach.
   */
  public boolean fallbackContextEnabled;

  public boolean injected = false;

  public Hilt_CardManagementHubsFragment() {
    super(R.layout.fragment_general_cards_plp);
  }

  private void ensureComponentManager() {
    if (componentManager == null) {
      // The wrapper is made once and reused by getContext().
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Until a wrapper exists the flag is false, so a fragment without a host context gets null
    // here.
    if (super.getContext() == null && !fallbackContextEnabled) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // The existing wrapper, if any, must belong to the activity now being attached, or the state
    // check throws.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the work so that repeated attaches, via either overload, leave the injected use
      // case as first assigned.
      injected = true;
      // Checks that the component is an injector for this fragment.
      CardManagementHubsFragment_GeneratedInjector injector = (CardManagementHubsFragment_GeneratedInjector) generatedComponent();
      CardManagementHubsFragment fragment = (CardManagementHubsFragment) this;
      injector.getClass();
      // BaseFragment's injected use case, as every other Hilt_ fragment sets it.
      fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see this fragment's wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
