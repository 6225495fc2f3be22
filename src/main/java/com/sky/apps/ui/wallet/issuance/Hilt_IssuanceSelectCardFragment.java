/*
 * Wires Hilt injection into IssuanceSelectCardFragment at attach time: j0 and k0 both end in
 * injectIfNeeded. The first of them to run creates componentContext with FragmentComponentManager
 * and injects the fragment via the component from h(). Because componentContext stays non-null
 * afterwards, any further attach call leaves the fragment as it is. The same component also backs
 * the ViewModel factory in q and the inflater in v0.
 */
package com.sky.apps.ui.wallet.issuance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.IssuanceSelectCardFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IssuanceSelectCardFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public Context F() {
        // Null until injectIfNeeded has run, so F returns null before the first attach.
        return componentContext;
    }

    // Wraps the base context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.F(), this);
        if(injected == false){
            injected = true;
            // Throws ClassCastException if this object is not an IssuanceSelectCardFragment or the
            // component from h() does not implement IssuanceSelectCardFragmentInjector.
            IssuanceSelectCardFragment _IssuanceSelectCardFragment = IssuanceSelectCardFragment.class.cast(Hilt_IssuanceSelectCardFragment.this);
            ((IssuanceSelectCardFragmentInjector) h()).inject(_IssuanceSelectCardFragment);
        }
    }

    }

    @Override
    public final Object h() {
        // One manager per fragment: the lock and the second null check stop two threads from each
        // creating one.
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
        // A repeat attach to the same activity passes, while a different activity makes the check
        // throw IllegalStateException.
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
        LayoutInflater result = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
}
