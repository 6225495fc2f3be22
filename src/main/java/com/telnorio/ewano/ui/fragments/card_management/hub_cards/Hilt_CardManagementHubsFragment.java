/*
 * Supplies injection for the hub-cards fragment. The first attach creates a context wrapper bound
 * to this fragment and then copies ConfigSharedUseCase from the singleton component into the
 * subclass field. Both onAttach overloads run ensureComponentManager before inject, because the
 * component lookup goes through the fragment's wrapped context. The wrapper is also what
 * getContext returns and what newly cloned inflaters are built on.
 */
package com.telnorio.ewano.ui.fragments.card_management.hub_cards;

import app.di.ActivityComponentImpl;

import app.landaro.lambdas.HubCardsEntryPoint;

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

public abstract class Hilt_CardManagementHubsFragment extends BaseFragment {
    /**
     * Stays null until a host context exists or getContext forces creation; once set it is reused
     * by every later call.
     */
    public ContextWrapper componentManager;
    /**
     * Captured once, alongside the wrapper, from FragmentGetContextFix for the first host context,
     * then only consulted by getContext.
     */
    public boolean contextFixEnabled;
    public boolean injected;

    public Hilt_CardManagementHubsFragment(int contentLayoutId) {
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
        // Checks the wrapper from any earlier attach. Null means first attach and passes; a
        // wrapper whose activity differs from the one passed in raises an IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Flipping the flag first makes inject idempotent across the two attach overloads. If
            // the lookup below throws, the flag still stays true.
            this.injected = true;
            HubCardsEntryPoint entryPoint = (HubCardsEntryPoint) generatedComponent();
            CardManagementHubsFragment fragment = (CardManagementHubsFragment) this;
            // Only configSharedUseCase is filled here; the cast to ActivityComponentImpl requires
            // the entry point returned by generatedComponent to be that class.
            fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the freshly obtained inflater, so inflated views resolve this fragment's
        // component context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
