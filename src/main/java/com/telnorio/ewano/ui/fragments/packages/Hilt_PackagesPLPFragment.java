/*
 * Makes PackagesPLPFragment's context a ContextWrapper bound to this fragment, and sets its
 * configSharedUseCase from the singleton provider when attached. Each attach builds the wrapper if
 * absent, then injects. Repeated attaches reuse both the wrapper and the injected state. Callers
 * of getContext and views inflated via onGetLayoutInflater see wrapped contexts.
 */
package com.telnorio.ewano.ui.fragments.packages;

import app.di.ActivityComponentImpl;

import packages.DirectDebitConfirmLambda;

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

public abstract class Hilt_PackagesPLPFragment extends BaseFragment {
    public ContextWrapper componentManager;

    /**
     * Written only in createComponentManager, so it stays false until the wrapper exists.
     */
    public boolean contextFixDisabled;

    public boolean injected109 = false;

    public Hilt_PackagesPLPFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Checks the plain fragment context, not the wrapper, so a detached fragment yields null
        // while the fix flag is false.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected109) {
            injected109 = true;
            // Assumes the component implements DirectDebitConfirmLambda and ActivityComponentImpl;
            // otherwise ClassCastException is thrown before injection.
            DirectDebitConfirmLambda injector = ((DirectDebitConfirmLambda) (this.generatedComponent()));
            PackagesPLPFragment uncheckedCastPackagesPLPFragment = ((PackagesPLPFragment) (this));
            uncheckedCastPackagesPLPFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = componentManager;
        // The check runs before createComponentManager, so a mismatched activity never reuses the
        // old wrapper.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        // Repeat calls do nothing here, since both createComponentManager and inject are guarded.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
