/*
 * Wires dependency injection into the destination-cards fragment. On attach, it wraps the host
 * context in a fragment component wrapper and then fills the subclass's configSharedUseCase field
 * once, from the singleton component reached through the entry point. getContext and
 * onGetLayoutInflater hand out wrappers rather than the raw host context. The componentManager and
 * injected fields are shared by the attach paths, so each step happens once per instance.
 */
package com.telnorio.ewano.ui.fragments.card_management.destination_cards;

import app.di.ActivityComponentImpl;

import app.ui.lambda.DestinationCardsEntryPoint;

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

public abstract class Hilt_CardManagementDestinationsFragment extends BaseFragment {
    /**
     * Built lazily by ensureComponentManager and never reset here, so the first host context seen
     * fixes the wrapper for the life of the instance.
     */
    public ContextWrapper componentManager;
    /**
     * Holds what FragmentGetContextFix.isFragmentGetContextFixDisabled returned for the first host
     * context. getContext reads it only when the host context is null.
     */
    public boolean contextFixEnabled;
    public boolean injected;

    public Hilt_CardManagementDestinationsFragment(int contentLayoutId) {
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
        // The wrapper is read before ensureComponentManager runs. On a first attach it is null and
        // the check passes; a later attach to a different activity fails with this message.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the lookup because both onAttach overloads call inject, so a second call
            // leaves the field alone instead of fetching it again.
            this.injected = true;
            DestinationCardsEntryPoint entryPoint = (DestinationCardsEntryPoint) generatedComponent();
            // This cast ties the base to CardManagementDestinationsFragment; any other subclass
            // would throw ClassCastException here.
            CardManagementDestinationsFragment fragment = (CardManagementDestinationsFragment) this;
            fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of itself tied to this fragment, so views inflated
        // through it get the fragment-scoped context instead of the inflater's own.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
