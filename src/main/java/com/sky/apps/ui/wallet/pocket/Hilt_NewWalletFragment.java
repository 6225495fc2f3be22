/*
 * Injects NewWalletFragment with Hilt once it is attached. j0 checks the activity against any
 * earlier wrapper and then, like k0, calls injectIfNeeded. On its first effective run that method
 * stores a FragmentComponentManager wrapper in componentContext and injects the fragment through
 * the component from h(). The component manager is created lazily under componentLock, and q and
 * v0 expose the component to view models and inflated views.
 */
package com.sky.apps.ui.wallet.pocket;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.NewWalletFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewWalletFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public Context F() {
        // Null before injectIfNeeded first runs; afterwards it holds the wrapper built there.
        return componentContext;
    }

    // Wraps the base context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.F(), this);
        if(injected == false){
            injected = true;
            // Needs this object to be a NewWalletFragment and the component to implement
            // NewWalletFragmentInjector; otherwise a ClassCastException is thrown.
            NewWalletFragment _NewWalletFragment = NewWalletFragment.class.cast(Hilt_NewWalletFragment.this);
            ((NewWalletFragmentInjector) h()).inject(_NewWalletFragment);
        }
    }

    }

    @Override
    public final Object h() {
        // The volatile read avoids locking after the first call, and the check under the lock
        // keeps creation to one manager.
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
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        // If j0 already injected, componentContext is set and this call does nothing.
        injectIfNeeded();
    }


    @Override
    public ViewModelProvider.Factory q() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater result = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
}
