/*
 * Provides Hilt setup for the card management container fragment. Construction passes its layout
 * to BaseFragment. Attaching creates a single context wrapper and then calls inject() at most
 * once. getContext() and the layout inflater both return wrappers linked to this fragment.
 */
package com.telnorio.ewano.ui.fragments.card_management.container;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import android.content.ContextWrapper;

import unnamed.CardManagementFragment_GeneratedInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CardManagementFragment extends BaseFragment {
  public ContextWrapper componentManager;

  /**
   * Comes from FragmentGetContextFix at the moment the wrapper is made; true keeps getContext()
   * returning the wrapper once the host context is null.
   */
  public boolean fallbackContextEnabled;

  public boolean injected = false;

  public Hilt_CardManagementFragment() {
    super(R.layout.fragment_card_management);
  }

  private void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // super.getContext() is used so that the overridden getContext() is not re-entered.
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !fallbackContextEnabled) {
      // An unattached fragment with the flag still false has no context, so null is returned
      // before any wrapper is made.
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // When a wrapper already exists, the new activity must be the one it was built for, or the
    // check fails.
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
      // Set before the lookup so that later attaches, through either overload, skip injection.
      injected = true;
      // Checks that the component is an injector for this fragment.
      CardManagementFragment_GeneratedInjector injector = (CardManagementFragment_GeneratedInjector) generatedComponent();
      CardManagementFragment fragment = (CardManagementFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries this fragment's wrapper into every view it inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
