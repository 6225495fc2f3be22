/*
 * Backs PackagesFragment with a component-aware ContextWrapper and injects configSharedUseCase
 * from the singleton provider during attach. createComponentManager lazily sets the wrapper and
 * the fix flag together. inject then runs at most once per instance, guarded by injected108.
 * getContext and onGetLayoutInflater make the wrapped context what callers and inflated views
 * receive.
 */
package com.telnorio.ewano.ui.fragments.packages;

import app.di.ActivityComponentImpl;

import packages.SubBalancesUpdateTask;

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

public abstract class Hilt_PackagesFragment extends BaseFragment {
    /**
     * Null until the first attach or getContext call; compared with the attaching activity on
     * reattach.
     */
    public ContextWrapper componentManager;

    public boolean contextFixDisabled;

    public boolean injected108 = false;

    public Hilt_PackagesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // For example, after detach super.getContext() is null: with contextFixDisabled false the
        // caller gets null, and with it true the stored wrapper.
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
        if (!injected108) {
            injected108 = true;
            // If generatedComponent returns anything not implementing both SubBalancesUpdateTask
            // and ActivityComponentImpl, this throws ClassCastException.
            SubBalancesUpdateTask injector = ((SubBalancesUpdateTask) (this.generatedComponent()));
            PackagesFragment uncheckedCastPackagesFragment = ((PackagesFragment) (this));
            uncheckedCastPackagesFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = componentManager;
        // A retained instance reattached to a new activity fails here, since its kept wrapper
        // still points at the old one.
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
