/*
 * Supplies CreditIntroDetailFragment with configSharedUseCase and a component-aware context. The
 * first attach creates the ContextWrapper and runs the one injection, and both onAttach overloads
 * repeat the same two steps safely. getContext exposes the stored wrapper, returning null only
 * before any wrapper exists while detached. onGetLayoutInflater clones the inflater around a new
 * wrapper, so inflated views resolve through this fragment.
 */
package com.telnorio.ewano.ui.fragments.credit.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import creditintro.CreditIntroDetailFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.di.ActivityComponentImpl;

public abstract class Hilt_CreditIntroDetailFragment extends BaseFragment {
  public boolean contextAvailable;

  public ContextWrapper componentManager;

  /**
   * Field initializer false; inject flips it before doing the lookup, so the assignment below runs
   * at most once per instance.
   */
  public boolean injected = false;

  public Hilt_CreditIntroDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Called after the superclass attach so the host context exists; ensureComponentManager must
    // precede inject, matching the other overload.
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity
    ContextWrapper wrapper = componentManager;
    // Skipped in effect on the first attach, when componentManager is still null; later attaches
    // must target the same activity or an IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      // A null result here means no wrapper was built yet or the FragmentGetContextFix flag was
      // false when it was built.
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Reads configSharedUseCaseProvider on singletonComponent, reached through the cast to
      // ActivityComponentImpl, and stores the provided value on the subclass instance.
      CreditIntroDetailFragment_GeneratedInjector injector = ((CreditIntroDetailFragment_GeneratedInjector) generatedComponent());
      ((CreditIntroDetailFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
    }
  }
}
