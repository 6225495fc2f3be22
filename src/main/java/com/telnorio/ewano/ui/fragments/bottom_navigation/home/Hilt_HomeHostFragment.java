package com.telnorio.ewano.ui.fragments.bottom_navigation.home;

import app.di.ActivityComponentImpl;
import di.AppComponent;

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

import app.image.ImageLoader;

import homehost.HomeHostEntryPoint;

/**
 * Injection base for HomeHostFragment; the casts in inject() mean this class must only be extended
 * by HomeHostFragment.
 */
public abstract class Hilt_HomeHostFragment extends BaseFragment {
    public l_2 componentManager;
    public boolean disableGetContextFix;
    public boolean injected11;

    public Hilt_HomeHostFragment(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, this returns null rather than a wrapper around
        // nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager9();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // The flag makes injection run at most once, even though both onAttach overloads call
        // inject().
        if (!this.injected11) {
            this.injected11 = true;
            HomeHostEntryPoint homeHostEntryPoint = (HomeHostEntryPoint) generatedComponent();
            HomeHostFragment homeHostFragment = (HomeHostFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) homeHostEntryPoint;
            AppComponent appComponent = activityComponentImpl.singletonComponent;
            homeHostFragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
            // provider72 yields an ImageLoader here, stored in imageUtil.
            homeHostFragment.imageUtil = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 componentManager = this.componentManager;
        // A retained fragment reattached to a different activity would keep a component manager
        // bound to the old one, so this check rejects it.
        c_2.h(componentManager == null || f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager9();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager9();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around an l_2 built from this fragment, so inflated views see it
        // rather than the raw host context.
        return onGetLayoutInflater.cloneInContext(new l_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager9() {
        if (this.componentManager == null) {
            // Created lazily, from the first call that has a host context.
            this.componentManager = new l_2(super.getContext(), this);
            this.disableGetContextFix = d_2.q(super.getContext());
        }
    }
}
