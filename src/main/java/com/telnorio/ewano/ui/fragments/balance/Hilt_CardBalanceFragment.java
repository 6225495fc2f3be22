/*
 * Sets up Hilt for a BaseFragment built from a layout id. On attach it creates one component
 * context wrapper and then assigns configSharedUseCase on the CardBalanceFragment subclass, using
 * the component returned by generatedComponent(). getContext and onGetLayoutInflater give out
 * contexts wrapped for that component. getContext returns null before attach unless contextReady
 * is already set.
 */
package com.telnorio.ewano.ui.fragments.balance;

import app.di.ActivityComponentImpl;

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

import app.balance.CardBalanceFragmentEntryPoint;

public abstract class Hilt_CardBalanceFragment
        extends BaseFragment {

    public ContextWrapper componentContextWrapper;

    /**
     * Set by the first inject call, so the field assignment there runs only once per instance.
     */
    public boolean injected;
    public boolean contextReady;

    public Hilt_CardBalanceFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when contextReady is set
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    /**
     * Makes the wrapper only once from the current host context; contextReady copies the Hilt flag
     * for that context and decides what getContext returns when no host context exists.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // An attach to an activity other than the one the existing wrapper holds is rejected,
        // since the wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject and can run for the same attach, so this guard keeps
        // the assignment to one run.
        if (!injected) {
            injected = true;
            CardBalanceFragmentEntryPoint entryPoint = ((CardBalanceFragmentEntryPoint) generatedComponent());
            CardBalanceFragment fragment = ((CardBalanceFragment) this);
            // The use case is taken from the singleton component's provider, reached through
            // ActivityComponentImpl. Because this is cast to CardBalanceFragment, any other
            // subclass fails at inject.
            fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped for its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
