/*
 * Base class for StoreOrderDetailsFragment that injects two fields, configSharedUseCase and
 * imageUtil, when the fragment attaches. Each onAttach path calls super, then lazily wraps the
 * host context, then injects. The Activity path also first rejects a re-attach to a different
 * activity. Both fields come from providers on one AppComponent, reached through the activity
 * component's singletonComponent. The wrapper built during attach is what getContext returns and
 * what inflaters are cloned with.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import app.di.AppComponent;
import app.di.ActivityComponentImpl;
import app.image.ImageLoader;
import storeorder.LoadBannerUiElementsBlock;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_StoreOrderDetailsFragment extends BaseFragment {
    /**
     * Null until the first attach or getContext call, and never reset after that.
     */
    public ContextWrapper componentManager;
    /**
     * Default false. It is set only alongside the first wrapper creation.
     */
    public boolean disableGetContext;
    public boolean injected;

    public Hilt_StoreOrderDetailsFragment(int i) {
        super(i);
    }

    /**
     * Idempotent: after the first call, later calls leave both fields untouched.
     */
    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is flipped before any provider is called, so a failure in a provider still
        // leaves this marked as injected.
        if (!this.injected) {
            this.injected = true;
            // This cast throws ClassCastException if any other class extends this base.
            StoreOrderDetailsFragment storeOrderDetailsFragment = (StoreOrderDetailsFragment) this;
            LoadBannerUiElementsBlock loadBannerUiElementsBlock = (LoadBannerUiElementsBlock) generatedComponent();
            // Fetched once and reused, so both fields come from the same AppComponent.
            AppComponent appComponent = ((ActivityComponentImpl) loadBannerUiElementsBlock).singletonComponent;
            storeOrderDetailsFragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
            // imageUtil is filled right after configSharedUseCase, inside the same single-run
            // block.
            storeOrderDetailsFragment.imageUtil = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // This throws IllegalStateException when a stored wrapper points to another activity. On
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super must come first so the host context exists when the wrapper is created.
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone lets inflated views see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is false, so callers get null rather than a wrapper
        // around a missing context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }
}
