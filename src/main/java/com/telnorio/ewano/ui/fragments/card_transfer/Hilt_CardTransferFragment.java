/*
 * Sets up injection for the card transfer fragment and fills two subclass fields,
 * configSharedUseCase and imageUtil, from one singleton component. Attaching creates the fragment
 * context wrapper, checks it against the activity, and injects once. getContext and
 * onGetLayoutInflater return contexts built on that wrapper. Unlike the other attach methods,
 * onAttach(Context) is open to overriding, so the order of super call, wrapper creation and
 * injection depends on any override keeping it.
 */
package com.telnorio.ewano.ui.fragments.card_transfer;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import app.cardtransfer.CardTransferEntryPoint;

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

import app.image.ImageLoader;

public abstract class Hilt_CardTransferFragment extends BaseFragment {
    /**
     * Lazily built from the first non-null host context and kept; both onAttach overloads rely on
     * it existing before inject runs.
     */
    public ContextWrapper componentManager;
    /**
     * Mirrors what isFragmentGetContextFixDisabled reported for the first host context; getContext
     * checks it only when the host context is null.
     */
    public boolean contextFixEnabled;
    public boolean injected;

    public Hilt_CardTransferFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Without a host context, the wrapper is only returned when the flag is set
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // On a first attach the stored wrapper is null and the check passes; a wrapper from an
        // earlier activity that differs from this one fails the check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set first so both attach paths together still assign each field only once.
            this.injected = true;
            CardTransferEntryPoint entryPoint = (CardTransferEntryPoint) generatedComponent();
            CardTransferFragment fragment = (CardTransferFragment) this;
            // Fetched once into a local so both providers come from the same singleton component.
            AppComponent singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
            fragment.configSharedUseCase = (ConfigSharedUseCase) singletonComponent.configSharedUseCaseProvider.get();
            fragment.imageUtil = (ImageLoader) singletonComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater freshly on each call so inflated views use this fragment's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
