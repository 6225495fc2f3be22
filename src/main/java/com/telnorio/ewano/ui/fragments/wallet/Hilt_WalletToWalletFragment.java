/*
 * Supplies WalletToWalletFragment with a Hilt context wrapper and its ConfigSharedUseCase. On
 * attach, ensureComponentManager wraps the host context once, and inject() then reads the use case
 * from the singleton component's provider into the subclass field. getContext() and
 * onGetLayoutInflater return fragment-scoped wrappers instead of the host context.
 */
package com.telnorio.ewano.ui.fragments.wallet;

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

import app.wallet.WalletIncreaseMarker;

public abstract class Hilt_WalletToWalletFragment extends BaseFragment {
    
    /**
     * Built on first attach and never replaced; onAttach(Activity) checks that its activity
     * matches the new host.
     */
    public ContextWrapper componentManager;

    /**
     * Comes from the FragmentGetContextFix flag with componentManager; true keeps getContext()
     * returning the wrapper after detach.
     */
    public boolean hasComponentContext;

    public boolean injected;

    @Override
    public final android.content.Context getContext() {
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    // Field injection runs only once per instance.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to WalletIncreaseMarker and ActivityComponentImpl, and this to
            // WalletToWalletFragment; a mismatch throws ClassCastException.
            WalletIncreaseMarker walletIncreaseMarker = (WalletIncreaseMarker) this.generatedComponent();
            ((WalletToWalletFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) walletIncreaseMarker).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException if the wrapper already belongs to a different activity.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // In AndroidX, super.onAttach(Context) also calls onAttach(Activity) for an activity host,
        // so the next two calls then find nothing left to do.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ContextWrapper built from that inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Reads super.getContext(), since the overriding getContext() would re-enter this
            // method before the field is set.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_WalletToWalletFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
