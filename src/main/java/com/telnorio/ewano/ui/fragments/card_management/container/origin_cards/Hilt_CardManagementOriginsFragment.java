/*
 * Hooks the origin cards fragment into Hilt. The constructor supplies its layout to BaseFragment.
 * Both attach overloads build the context wrapper once and then call inject(), whose body runs
 * only the first time. getContext() and the layout inflater return wrappers tied to this fragment.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.origin_cards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import android.content.ContextWrapper;

import unnamed.CardManagementOriginsFragment_GeneratedInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CardManagementOriginsFragment extends BaseFragment {
  public ContextWrapper componentManager;

  public boolean fallbackContextEnabled;

  /**
   * Prevents inject() from repeating the component lookup on a later attach.
   */
  public boolean injected = false;

  public Hilt_CardManagementOriginsFragment() {
    super(R.layout.fragment_general_cards_plp);
  }

  private void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Uses the unwrapped host context to read the flag, at the same moment the wrapper is
      // created.
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !fallbackContextEnabled) {
      // If the host context is null and the fallback is off, the method returns null without
      // building a wrapper.
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // The state check rejects an attach to an activity different from the one held by the current
    // wrapper.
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
      // The flag is raised before the lookup, so each later attach skips straight past.
      injected = true;
      // Checks that the component is an injector for this fragment.
      CardManagementOriginsFragment_GeneratedInjector injector = (CardManagementOriginsFragment_GeneratedInjector) generatedComponent();
      CardManagementOriginsFragment fragment = (CardManagementOriginsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every view inflated here gets this fragment's wrapper rather than the host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
