/*
 * Sets up CardManagementAddUpdateFragment for Hilt: each onAttach overload makes sure a context
 * wrapper bound to this fragment exists, then injects configSharedUseCase, and each step runs only
 * once per instance. getContext returns the cached wrapper, or null after detach unless the fix
 * flag is set, and onGetLayoutInflater wraps the inflater it returns.
 */
package com.telnorio.ewano.ui.fragments.card_management.add_update;

import app.di.ActivityComponentImpl;

import cardmanagement.CardManagementAddUpdateFragmentInjector;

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

public abstract class Hilt_CardManagementAddUpdateFragment extends BaseFragment {
  /**
   * Also used by the Activity onAttach to compare the host the wrapper was built from with the new
   * activity.
   */
  public ContextWrapper componentManager;

  /**
   * Read from the base context when the wrapper is built; it stays false until then.
   */
  public boolean disableGetContextFix;

  public boolean injected;

  /**
   * Passes the layout id to BaseFragment; nothing is injected at construction.
   */
  public Hilt_CardManagementAddUpdateFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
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
      // Marked before injecting, so both onAttach overloads can call this freely.
      injected = true;
      CardManagementAddUpdateFragmentInjector injector = (CardManagementAddUpdateFragmentInjector) generatedComponent();
      CardManagementAddUpdateFragment cardManagementAddUpdateFragment = (CardManagementAddUpdateFragment) this;

      cardManagementAddUpdateFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // Example: attached to activity A, detached, then attached to activity B; the cached wrapper
    // still finds A, so this throws IllegalStateException.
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
    ContextWrapper componentManager = FragmentComponentManager.createContextWrapper(inflater, this);

    return inflater.cloneInContext(componentManager);
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      // Guarded by the null check above, so the wrapper is built from the first base context seen
      // and reused after that.
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
