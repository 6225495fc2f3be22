/*
 * Gives the fragment a context wrapper built on first need and fills its configSharedUseCase and
 * imageUtil fields from the singleton component when it is attached. Each onAttach overload makes
 * the wrapper and then injects. getContext returns that stored wrapper, while onGetLayoutInflater
 * builds a fresh one around the inflater. State lives in three fields that nothing in this class
 * resets, so one instance is tied to the first activity it attaches to.
 */
package com.telnorio.ewano.ui.fragments.charity;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import charity.CharityPDPFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.image.ImageLoader;
import android.content.ContextWrapper;

public abstract class Hilt_CharityPDPFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean hasAttachedContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A null base context still yields the old wrapper when hasAttachedContext is true,
        // because that flag is only written once componentManager exists.
        if (super.getContext() == null && !this.hasAttachedContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    public Hilt_CharityPDPFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // An instance attached to a new activity fails here with the message, since its stored
        // wrapper still points to the old one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same base context as the wrapper; it decides whether getContext
            // keeps answering after that context goes null.
            this.hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Fields are filled straight from the singleton component's providers.
            CharityPDPFragmentInjector injector = (CharityPDPFragmentInjector) generatedComponent();
            CharityPDPFragment fragment = (CharityPDPFragment) this;
            AppComponent appComponent = ((ActivityComponentImpl) injector).singletonComponent;
            fragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
            // Each provider is asked once per instance, because the injected flag blocks later
            // passes.
            fragment.imageUtil = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }
}
