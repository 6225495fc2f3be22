/*
 * Gives WalletLandingFragment its Hilt dependencies when it attaches. j0 and k0 each call
 * injectIfNeeded, which, while componentContext is null, wraps the context via
 * FragmentComponentManager and injects the fragment through the component supplied by h(). From
 * then on the stored wrapper makes it a no-op. h() builds that component manager lazily, and q and
 * v0 hand the component to the ViewModel factory and the inflater.
 */
package com.sky.apps.ui.wallet.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.WalletLandingFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WalletLandingFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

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
            // The cast fails with ClassCastException unless the runtime class is
            // WalletLandingFragment or a subclass, and the component must implement
            // WalletLandingFragmentInjector.
            WalletLandingFragment _WalletLandingFragment = WalletLandingFragment.class.cast(Hilt_WalletLandingFragment.this);
            ((WalletLandingFragmentInjector) h()).inject(_WalletLandingFragment);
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
        return componentManager.h();
    }


    @Override
    public void j0(Activity activity) {
        T = true;
        ContextWrapper wrappedContext = componentContext;
        // Example: the fragment is attached to activity A, then j0 runs with activity B.
        // findActivity gives A, A != B, so IllegalStateException is thrown before injectIfNeeded.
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
        // Hilt's fragment factory wraps the one from super.q(), which serves as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater result = O();
        // Views inflated through this inflater see the fragment's component via the wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
}
