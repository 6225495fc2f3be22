/*
 * Gives a fragment base its injected dependency: on attach it wraps the host context in a
 * component context, then sets configSharedUseCase on the concrete CardIssuanceStyleFragment from
 * the singleton component. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater around it, so inflated views see the same component. Attach must build the wrapper
 * before inject runs.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import card.style.flow.CardIssuanceStyleFragmentEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CardIssuanceStyleFragment extends BaseFragment {

    /**
     * Null until ensureComponentManager first runs, and nothing here clears it, so a second attach
     * keeps the wrapper built for the first host.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected;

    public Hilt_CardIssuanceStyleFragment(int contentLayoutId){
        super(contentLayoutId);
    }

    // Creates the wrapped component context the first time it is needed.
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns null once detached, unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null, so with the flag false this returns
        // null; with the flag true the check falls through and the wrapper from the earlier attach
        // is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void inject(){
        // Both onAttach overloads reach inject, so this flag limits the assignment to one per
        // instance.
        if(!injected){
            injected = true;
            // The use case comes from the singleton component's provider, and the cast of this
            // needs the runtime object to be a CardIssuanceStyleFragment.
            CardIssuanceStyleFragmentEntryPoint entryPoint = (CardIssuanceStyleFragmentEntryPoint) generatedComponent();
            ((CardIssuanceStyleFragment) this).configSharedUseCase =
                    (com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }
}
