/*
 * Supplies a fragment base with a context wrapper tied to the dependency component, and with
 * configSharedUseCase set on the concrete CardRegistrationContainerFragment. Attaching builds the
 * wrapper once and then injects once. getContext and the layout inflater both route through that
 * wrapper, which the fields keep for the life of the instance.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import card.issuance.CardRegistrationContainerFragmentEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CardRegistrationContainerFragment extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected;

    public Hilt_CardRegistrationContainerFragment(int contentLayoutId){
        super(contentLayoutId);
    }

    // Creates the wrapped component context the first time it is needed.
    public final void ensureComponentManager() {
        // The wrapper and disableGetContextFix are set only in this branch, so the flag can be
        // true only when componentContext is already non-null; a call from getContext therefore
        // builds a wrapper only when super.getContext() is non-null.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns null once detached, unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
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
        // On first attach componentContext is null and the check passes. On a later attach it
        // passes only if the kept wrapper resolves to this same Activity instance; otherwise it
        // fails with the message, because the wrapper would still point at the old host.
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
        // The wrapper is built around the inflater itself, and the clone carries it, so views
        // inflated for this fragment get the component context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void inject(){
        if(!injected){
            injected = true;
            CardRegistrationContainerFragmentEntryPoint entryPoint = (CardRegistrationContainerFragmentEntryPoint) generatedComponent();
            ((CardRegistrationContainerFragment) this).configSharedUseCase =
                    (com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }
}
