package com.telnorio.ewano.ui.fragments.privoTo.privoToDetails;

import redeemcarddetails.PrivoToPDPFragmentEntryPoint;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;

/**
 * Each instance creates its component manager at most once, and injects its dependencies at most
 * once.
 */
public abstract class Hilt_PrivoToPDPFragment extends BaseFragment {
  public l_2 componentManager;

  public boolean hasValidContext;

  public boolean injected = false;

  public Hilt_PrivoToPDPFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and none was recorded when the manager was
    // created. Otherwise it returns the manager.
    if (super.getContext() == null && !hasValidContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void inject() {
    // The flag is set before the lookup, so the second onAttach overload, or a later attach, does
    // not inject again.
    if (!injected) {
      injected = true;
      PrivoToPDPFragmentEntryPoint entryPoint = (PrivoToPDPFragmentEntryPoint) this.generatedComponent();
      ((PrivoToPDPFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // super.onAttach runs first so that super.getContext() is non-null when the manager is built
    // below.
    super.onAttach(activity);
    l_2 componentManager = this.componentManager;
    // This reads the manager from any earlier attach. A first attach (null) always passes.
    c_2.h(componentManager == null || f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get an inflater whose context wraps the original
    // inflater together with this fragment.
    return inflater.cloneInContext(new l_2(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new l_2(context, this);
      // The flag is computed once, from the host context present at creation, and is not refreshed
      // later.
      hasValidContext = d_2.q(super.getContext());
    }
  }
}
