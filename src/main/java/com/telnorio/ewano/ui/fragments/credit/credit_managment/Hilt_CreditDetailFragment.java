/*
 * Prepares a fragment base for dependency injection: attach creates a component context wrapper
 * around the host context, then assigns configSharedUseCase on the concrete CreditDetailFragment
 * from the singleton component. The wrapper is kept in a field; getContext returns it, and the
 * layout inflater is cloned into it. The injected flag keeps injection to one pass.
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

import app.credit.detail.CreditDetailFragmentEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CreditDetailFragment extends BaseFragment {

    /**
     * Set once and kept, and the Activity check in onAttach(Activity) depends on it staying bound
     * to the first host.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected;

    public Hilt_CreditDetailFragment(int contentLayoutId){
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
        // Before any attach, the flag is still false and super.getContext() is null, so this
        // returns null without building a wrapper.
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
        // A wrapper already bound to another Activity fails this check, while a null wrapper or
        // the same Activity instance passes.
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
        if(!injected){
            injected = true;
            // The entry point is cast to ActivityComponentImpl to reach its singleton component,
            // whose provider returns the ConfigSharedUseCase assigned to the CreditDetailFragment
            // field.
            CreditDetailFragmentEntryPoint entryPoint = (CreditDetailFragmentEntryPoint) generatedComponent();
            ((CreditDetailFragment) this).configSharedUseCase =
                    (com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }
}
