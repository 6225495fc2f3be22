/*
 * Base class that injects AuthorizationOtpForWebViewFragment on attach. onAttach lazily builds a
 * context wrapper tied to this fragment, then inject() sets configSharedUseCase from the singleton
 * component. getContext and the layout inflater both expose that wrapper.
 */
package com.telnorio.ewano.ui.authorization;

import app.di.ActivityComponentImpl;

import injection.GeneratedComponent;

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

public abstract class Hilt_AuthorizationOtpForWebViewFragment extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected2;

  public Hilt_AuthorizationOtpForWebViewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null once the host context is gone, unless the flag read in initComponentManager
    // disables the fix, in which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentManager();
    return componentContext;
  }

  public final void initComponentManager() {
    // The body runs once, so the wrapper stays fixed for the fragment's life; that is what lets
    // onAttach(Activity) detect a later attach to a different activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call inject(), so this flag ensures the field is assigned only once.
    if (!injected2) {
      injected2 = true;
      GeneratedComponent component = ((GeneratedComponent) generatedComponent());
      AuthorizationOtpForWebViewFragment authorizationOtpForWebViewFragment = (AuthorizationOtpForWebViewFragment) this;
      authorizationOtpForWebViewFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get the component wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
