/*
 * Wires the destination cards fragment into Hilt. Its layout goes to BaseFragment at construction.
 * Each attach callback builds the context wrapper once, then inject() runs its body only on the
 * first call. getContext() and onGetLayoutInflater() expose wrappers tied to this fragment.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.destination_cards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import android.content.ContextWrapper;

import unnamed.CardManagementDestinationsFragment_GeneratedInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CardManagementDestinationsFragment extends BaseFragment {
  public ContextWrapper componentManager;

  public boolean fallbackContextEnabled;

  /**
   * Guards inject(), so the component lookup happens only once per instance.
   */
  public boolean injected = false;

  public Hilt_CardManagementDestinationsFragment() {
    // Layout resource passed to BaseFragment's constructor.
    super(R.layout.fragment_general_cards_plp);
  }

  private void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The fallback flag is read from the unwrapped host context once, when the wrapper is first
      // built.
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !fallbackContextEnabled) {
      // With no host context and the fallback off, null is returned and no wrapper is created.
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // Attaching again to a different activity than the one the wrapper already refers to fails
    // here.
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
      // Marking injected first means a second onAttach does not repeat the lookup.
      injected = true;
      // Checks that the component is an injector for this fragment.
      CardManagementDestinationsFragment_GeneratedInjector injector = (CardManagementDestinationsFragment_GeneratedInjector) generatedComponent();
      CardManagementDestinationsFragment fragment = (CardManagementDestinationsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone whose context is this fragment's wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
