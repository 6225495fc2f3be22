/*
 * Equips a fragment base with injection support: on attach it wraps the host context in a
 * component context and assigns configSharedUseCase on the concrete CreditManagementFragment from
 * the singleton component. The attach order is fixed: wrapper first, inject second. After that,
 * the wrapper serves getContext and the layout inflater for the rest of the instance's life.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import app.credit.detail.CreditManagementFragmentEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CreditManagementFragment extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * False until the first inject and never reset here, so a reattach keeps the use case from the
     * first injection.
     */
    public boolean injected;

    public Hilt_CreditManagementFragment(int contentLayoutId){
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
        // With the flag false, a detached fragment yields null here even though componentContext
        // still holds a wrapper.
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
        // Once the check passes, this builds the wrapper on first attach and does nothing on later
        // ones.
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
        // Each call builds a new wrapper around the inflater returned by the superclass;
        // componentContext is not used here.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void inject(){
        if(!injected){
            injected = true;
            CreditManagementFragmentEntryPoint entryPoint = (CreditManagementFragmentEntryPoint) generatedComponent();
            ((CreditManagementFragment) this).configSharedUseCase =
                    (com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }
}
