/*
 * Base class that gives ShopHostFragment its dependencies and a wrapped context. Each attach runs
 * ensureComponentManager10, which wraps the host context once, and then inject, which copies a
 * ConfigSharedUseCase and an ImageLoader from the app-wide component into the subclass. getContext
 * and the cloned layout inflater both work from wrappers built around this fragment rather than
 * the bare host context. The wrapper and injected12 are never reset here, so they outlive a
 * detach.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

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

import shophost.ShopHostEntryPoint;

import app.image.ImageLoader;

public abstract class Hilt_ShopHostFragment extends BaseFragment {
    public ContextWrapper componentManager;
    /**
     * Only meaningful after the wrapper exists, because both are assigned together in
     * ensureComponentManager10.
     */
    public boolean disableGetContextFix;
    public boolean injected12;

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, this returns null. With the fix disabled,
        // the flag can only be true after a wrapper was built, so the stored wrapper is returned
        // even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager10();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // One-shot guard: a second onAttach, or both overloads running for one attach, leaves the
        // injected fields untouched.
        if (!this.injected12) {
            this.injected12 = true;
            ShopHostEntryPoint shopHostEntryPoint = (ShopHostEntryPoint) generatedComponent();
            ShopHostFragment shopHostFragment = (ShopHostFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) shopHostEntryPoint;
            // The app-wide component is reached through the activity-level component's
            // singletonComponent field.
            AppComponent appComponent = activityComponentImpl.singletonComponent;
            shopHostFragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
            shopHostFragment.imageUtil = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity.
        // Reattaching to a different activity throws IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager10();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // The Context overload skips the activity check and only makes sure the wrapper and
        // injected fields exist.
        super.onAttach(context);
        ensureComponentManager10();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get a context wrapper tied to this fragment rather
        // than the host context alone.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager10() {
        // Lazy, set-once creation; both fields come from the same super.getContext() call context.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ShopHostFragment(int i) {
        super(i);
    }
}
