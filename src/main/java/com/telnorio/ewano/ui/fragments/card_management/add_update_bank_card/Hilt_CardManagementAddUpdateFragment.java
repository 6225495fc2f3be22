/*
 * Gives the add/update card fragment its Hilt wiring. The constructor hands its layout to
 * BaseFragment. Each attach first builds the context wrapper once and then runs inject(), and
 * getContext() and the layout inflater both hand out wrappers tied to this fragment.
 */
package com.telnorio.ewano.ui.fragments.card_management.add_update_bank_card;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import android.content.ContextWrapper;

import unnamed.CardManagementAddUpdateFragment_GeneratedInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CardManagementAddUpdateFragment extends BaseFragment {
  public ContextWrapper componentManager;

  public boolean fallbackContextEnabled;

  /**
   * Ensures that inject() does its work once, however many attach callbacks arrive.
   */
  public boolean injected = false;

  public Hilt_CardManagementAddUpdateFragment() {
    super(R.layout.fragment_add_update_card);
  }

  private void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once with the wrapper; when true, getContext() still answers after the host
      // context is lost.
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no host context and the fallback flag is false; otherwise
    // the wrapper is created if needed and returned.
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
    // Re-attaching to a different activity than the one the existing wrapper holds fails the state
    // check.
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
    // The flag is set before the component lookup, so a repeat attach skips this block.
    if (!injected) {
      injected = true;
      // Checks that the component is an injector for this fragment.
      CardManagementAddUpdateFragment_GeneratedInjector injector = (CardManagementAddUpdateFragment_GeneratedInjector) generatedComponent();
      CardManagementAddUpdateFragment fragment = (CardManagementAddUpdateFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper tied to this fragment instead of the raw host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
