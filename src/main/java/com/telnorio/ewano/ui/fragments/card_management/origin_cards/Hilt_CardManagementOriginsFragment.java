/*
 * Injects the origin-cards fragment's ConfigSharedUseCase. The path is: attach, create a wrapper
 * around the host context, cast the component to OriginCardsEntryPoint and ActivityComponentImpl,
 * then pull the value from the singleton component's provider. The overridden getContext and
 * onGetLayoutInflater expose the wrapper to the subclass and its inflated views. The wrapper and
 * the injected flag guard against repeated setup when attach runs more than once.
 */
package com.telnorio.ewano.ui.fragments.card_management.origin_cards;

import app.di.ActivityComponentImpl;

import app.ui.cardorigins.OriginCardsEntryPoint;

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

public abstract class Hilt_CardManagementOriginsFragment extends BaseFragment {
    /**
     * Single wrapper shared by getContext and both onAttach paths; nothing here clears it on
     * detach.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from isFragmentGetContextFixDisabled when the wrapper is built. A true value lets
     * getContext return the wrapper even after the host context is gone.
     */
    public boolean contextFixEnabled;
    public boolean injected;

    public Hilt_CardManagementOriginsFragment(int contentLayoutId) {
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
        // If the fragment was attached before, the earlier wrapper must resolve to this same
        // activity; otherwise the state check fails, which rules out reattaching a retained
        // instance to a new activity.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Marked before the provider call, so repeated attaches inject at most once.
            this.injected = true;
            OriginCardsEntryPoint entryPoint = (OriginCardsEntryPoint) generatedComponent();
            // The downcast means only CardManagementOriginsFragment may extend this base without a
            // ClassCastException.
            CardManagementOriginsFragment fragment = (CardManagementOriginsFragment) this;
            fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the returned inflater on every call rather than reusing
        // componentManager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
