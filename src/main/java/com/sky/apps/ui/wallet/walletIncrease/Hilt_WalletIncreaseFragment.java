/*
 * Joins a wallet top-up fragment to its Dagger Hilt component. Whichever of j0 or k0 runs first
 * triggers injectIfNecessary, which wraps the context from super.F(), gets the component from a
 * lazily made FragmentComponentManager, and injects the WalletIncreaseFragment subclass. After
 * that, F returns the wrapped context, q returns Hilt's view model factory and v0 returns an
 * inflater bound to the fragment.
 */
package com.sky.apps.ui.wallet.walletIncrease;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WalletIncreaseComponent;

public abstract class Hilt_WalletIncreaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first check in generatedComponent reads a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Marked before inject is called, so each instance is injected only once.
     */
    public boolean injected = false;

    @Override 
    public Context F() {
        // Returns null before injectIfNecessary has wrapped a context.
        return this.componentContext;
    }

    // Wraps the host context once and injects the fragment on first attach.
    public final void injectIfNecessary() {
        // Skips all work once a wrapper is present, so calls from both j0 and k0 are harmless.
        if (this.componentContext == null) {
            Context context = super.F();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((WalletIncreaseComponent) generatedComponent()).inject((WalletIncreaseFragment) this);
            }
        }
    }

    @Override 
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The single stored manager serves every call.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void j0(Activity activity) {
        T = true;
        ContextWrapper componentContext = this.componentContext;
        // True when no wrapper exists, or when the wrapper resolves to the same Activity. A later
        // attach to a different Activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        injectIfNecessary();
    }

    @Override
    public ViewModelProvider.Factory q() {
        // Places the superclass default factory under Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        // Wraps the inflater from O() with the fragment, so views inflated by it reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
