/*
 * Provides injection for the card transfer PDP fragment. On attach, it builds a fragment-bound
 * wrapper over the host context, guards against reattaching to another activity, and sets
 * configSharedUseCase once via CardTransferPdpEntryPoint and the singleton component. The same
 * wrapper backs getContext, and onGetLayoutInflater clones inflaters onto a fresh wrapper, so the
 * subclass and its views use the injection-aware context.
 */
package com.telnorio.ewano.ui.fragments.card_transfer;

import app.di.ActivityComponentImpl;

import app.cardtransfer.CardTransferPdpEntryPoint;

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

public abstract class Hilt_CardTransferPDPFragment extends BaseFragment {
    /**
     * Null until the first attach or getContext call; afterwards reused, and not reset anywhere
     * here.
     */
    public ContextWrapper componentManager;
    /**
     * Result of isFragmentGetContextFixDisabled at wrapper creation. It decides whether getContext
     * still returns the wrapper when the host context is null.
     */
    public boolean contextFixEnabled;
    public boolean injected;

    public Hilt_CardTransferPDPFragment(int contentLayoutId) {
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // The prior wrapper is captured before ensureComponentManager so the check compares
        // against an earlier attach. Null passes; a mismatched activity fails.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Prevents a second provider lookup when both onAttach overloads run, or when the
            // fragment attaches again.
            this.injected = true;
            CardTransferPdpEntryPoint entryPoint = (CardTransferPdpEntryPoint) generatedComponent();
            // Downcast to CardTransferPDPFragment; another subclass of this base would fail here
            // with ClassCastException.
            CardTransferPDPFragment fragment = (CardTransferPDPFragment) this;
            fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone bound to a new wrapper around the inflater, so inflated views get this
        // fragment's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
