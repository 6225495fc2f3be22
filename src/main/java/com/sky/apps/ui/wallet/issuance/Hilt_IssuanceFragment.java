/*
 * Hooks Hilt injection for IssuanceFragment into the attach callbacks j0 and k0, both of which
 * call injectIfNeeded. The first such call wraps the context through FragmentComponentManager,
 * stores the wrapper in componentContext and injects the fragment via the component that h()
 * returns. Later calls see componentContext already set and skip both steps. q and v0 route the
 * ViewModel factory and the layout inflater through the same component.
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

import unnamed.IssuanceFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IssuanceFragment extends BaseFragment implements GeneratedComponentManager<Object> {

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
            // The cast throws ClassCastException unless this object is an IssuanceFragment, and
            // the component from h() must implement IssuanceFragmentInjector.
            IssuanceFragment _Issuance = IssuanceFragment.class.cast(Hilt_IssuanceFragment.this);
            ((IssuanceFragmentInjector) h()).inject(_Issuance);
        }
    }

    }

    @Override
    public final Object h() {
        // Double-checked locking: the volatile field skips the lock once it is set, and the inner
        // check keeps two racing threads from building two managers.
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
        // This passes on the first attach, while componentContext is null. On a later attach it
        // throws IllegalStateException if the stored wrapper leads to a different activity.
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
