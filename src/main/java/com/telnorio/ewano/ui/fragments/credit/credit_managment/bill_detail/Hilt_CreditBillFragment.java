/*
 * Sets up a fragment base for injection: attaching wraps the host context in a component context,
 * then assigns configSharedUseCase on the concrete CreditBillFragment from the singleton
 * component. getContext hands out that wrapper, and layout inflation runs in a wrapper around the
 * inflater, so both reach the same component.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import app.credit.ui.CreditBillFragmentEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CreditBillFragment extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Guards inject, which both onAttach overloads call; once it is true, the assignment is
     * skipped.
     */
    public boolean injected;

    public Hilt_CreditBillFragment(int contentLayoutId){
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
        // The check reads the stored wrapper before ensureComponentManager runs, so a wrapper
        // built for an earlier Activity is caught here instead of being reused.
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
        // cloneInContext returns a new inflater, so the one from the superclass is left unchanged.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void inject(){
        // Example: the first attach sets injected to true and assigns the use case; detaching and
        // reattaching the same instance skips this block.
        if(!injected){
            injected = true;
            // The cast of this to CreditBillFragment holds only when that subclass is the runtime
            // type.
            CreditBillFragmentEntryPoint entryPoint = (CreditBillFragmentEntryPoint) generatedComponent();
            ((CreditBillFragment) this).configSharedUseCase =
                    (com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }
}
