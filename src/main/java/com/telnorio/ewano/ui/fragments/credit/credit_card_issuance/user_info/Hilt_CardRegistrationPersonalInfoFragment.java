/*
 * Hooks a fragment base into dependency injection: attaching wraps the host context in a component
 * context and assigns configSharedUseCase on the concrete CardRegistrationPersonalInfoFragment
 * from the singleton component. getContext and the layout inflater both reuse that wrapper, and an
 * injected flag stops the assignment from repeating.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import app.creditcard.info.CardRegistrationPersonalInfoFragmentEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CardRegistrationPersonalInfoFragment extends BaseFragment {

    public ContextWrapper componentContext;

    /**
     * Read once, when the wrapper is first built, and false before that. It decides whether
     * getContext returns null or the old wrapper after detach.
     */
    public boolean disableGetContextFix;

    public boolean injected;

    public Hilt_CardRegistrationPersonalInfoFragment(int contentLayoutId){
        super(contentLayoutId);
    }

    // Creates the wrapped component context the first time it is needed.
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Both reads of super.getContext() happen in the same call, so the flag is taken from
            // the same host the wrapper was built on.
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
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before inject, so the wrapper exists by the time inject runs.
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
        // Example: onAttach(Activity) and onAttach(Context) both call inject. The first call sets
        // the flag and assigns the field, and any later call skips the body.
        if(!injected){
            injected = true;
            CardRegistrationPersonalInfoFragmentEntryPoint entryPoint = (CardRegistrationPersonalInfoFragmentEntryPoint) generatedComponent();
            ((CardRegistrationPersonalInfoFragment) this).configSharedUseCase =
                    (com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }
}
