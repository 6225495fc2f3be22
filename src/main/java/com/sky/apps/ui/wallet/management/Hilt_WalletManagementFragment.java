/*
 * Runs Hilt injection for WalletManagementFragment from its attach callbacks. Whichever of j0 or
 * k0 runs first reaches injectIfNeeded with componentContext still null. That call stores a
 * FragmentComponentManager wrapper there and injects the fragment through the component returned
 * by h(). The injected flag and the non-null wrapper keep injection to once, and q and v0 reuse
 * the component for view models and inflation.
 */
package com.sky.apps.ui.wallet.management;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.WalletManagementFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WalletManagementFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set only inside the componentContext null branch, so it flips together with that field.
     */
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    // Wraps the base context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.F(), this);
        if(injected == false){
            injected = true;
            WalletManagementFragment _WalletManagementFragment = WalletManagementFragment.class.cast(Hilt_WalletManagementFragment.this);
            ((WalletManagementFragmentInjector) h()).inject(_WalletManagementFragment);
        }
    }

    }

    @Override
    public final Object h() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component held by the single FragmentComponentManager, whose creation is
        // double-checked so that concurrent first calls still share one manager.
        return componentManager.h();
    }


    @Override
    public void j0(Activity activity) {
        T = true;
        ContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException only when a wrapper exists and resolves to an activity
        // other than the argument.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        injectIfNeeded();
    }


    @Override
    public ViewModelProvider.Factory q() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle savedInstanceState) {
        // The inflater from O() is wrapped so that inflated views can resolve the fragment's
        // component.
        LayoutInflater result = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
}
