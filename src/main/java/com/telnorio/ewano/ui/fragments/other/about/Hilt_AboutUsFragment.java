/*
 * Supplies AboutUsFragment with a ContextWrapper bound to this fragment and injects its
 * configSharedUseCase when attached. Attach builds the wrapper once, then inject pulls the use
 * case from the singleton component's provider. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater onto a fresh wrapper. The order matters because
 * getContext reads contextFixDisabled, which is only set when the wrapper is made.
 */
package com.telnorio.ewano.ui.fragments.other.about;

import app.di.ActivityComponentImpl;

import aboutus.LoadBannersBlock;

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

public abstract class Hilt_AboutUsFragment extends BaseFragment {
    public ContextWrapper componentManager;

    public boolean contextFixDisabled;

    /**
     * Set before the assignment, so if the provider throws, the flag is still true and a later
     * attach will not retry.
     */
    public boolean injected106 = false;

    public Hilt_AboutUsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With the fix enabled (flag false), a null base context yields null; with it disabled,
        // the wrapper is returned anyway.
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
        if (!injected106) {
            injected106 = true;
            LoadBannersBlock injector = ((LoadBannersBlock) (this.generatedComponent()));
            // Fails with ClassCastException if this instance is not an AboutUsFragment.
            AboutUsFragment uncheckedCastAboutUsFragment = ((AboutUsFragment) (this));
            uncheckedCastAboutUsFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = componentManager;
        // Guards against a reused instance: the existing wrapper's activity must be the one now
        // attaching.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
