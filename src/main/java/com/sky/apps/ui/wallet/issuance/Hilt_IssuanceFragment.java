package com.sky.apps.ui.wallet.issuance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.IssuanceFragmentInjector;
import unnamed.bh;
import unnamed.ff2;
import unnamed.jf2;

/**
 * Base that IssuanceFragment extends; injection casts this to IssuanceFragment, so no other
 * subclass may extend it.
 */
public abstract class Hilt_IssuanceFragment extends BaseFragment implements jf2 {

    public ContextWrapper componentContext;

    public volatile ff2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    // Wraps the base context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        
    if (componentContext == null) {
        componentContext = new ViewComponentManager.FragmentContextWrapper(super.F(), this);
        if(injected == false){
            injected = true;
            // The injected flag keeps inject to a single call per instance.
            IssuanceFragment _Issuance = IssuanceFragment.class.cast(Hilt_IssuanceFragment.this);
            ((IssuanceFragmentInjector) h()).inject(_Issuance);
        }
    }

    }

    @Override
    public final Object h() {
        // Double-checked locking; volatile makes the built ff2 visible to other threads, and only
        // one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ff2(this);
                }
            }
        }
        return componentManager.h();
    }


    @Override
    public void j0(Activity activity) {
        T = true;
        ContextWrapper wrappedContext = componentContext;
        // Passes only on a first attach, or a repeat attach whose wrapped context leads back to
        // the same activity.
        Preconditions.checkState(wrappedContext == null || ff2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        injectIfNeeded();
    }


    @Override
    public bh.b q() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater result = O();
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(result, this));
    }
}
