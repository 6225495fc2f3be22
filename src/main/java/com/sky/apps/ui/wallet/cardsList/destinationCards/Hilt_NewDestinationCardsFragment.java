/*
 * Sets up Hilt injection for NewDestinationCardsFragment on top of BaseFragment. Calls to j0 or k0
 * reach inject(). The first time, it wraps super.F() with FragmentComponentManager, casts the
 * lazily created component to NewDestinationCardsFragmentInjector and injects the fragment.
 * Afterwards, F(), q() and v0 supply the wrapped context, the Hilt view model factory and an
 * inflater over a fresh wrapper.
 */
package com.sky.apps.ui.wallet.cardsList.destinationCards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import androidx.lifecycle.ViewModelProvider;
import unnamed.NewDestinationCardsFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewDestinationCardsFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    
    @Override
    public final Object generatedComponent() {
        // The second null test under the lock keeps concurrent callers from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void j0(Activity activity) {
        T = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Accepts a first call, or a later one whose stored wrapper finds this same Activity;
        // anything else throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        // inject() comes after super.k0 and reads super.F() to build the wrapper.
        inject();
    }

    // Wraps the host context once and injects the fragment on the first attach
    public final void inject() {
        if (contextWrapper == null) {
            Context context = super.F();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                // The cast throws ClassCastException unless this object is a
                // NewDestinationCardsFragment.
                injected = true;
                ((NewDestinationCardsFragmentInjector)generatedComponent()).injectNewDestinationCardsFragment((NewDestinationCardsFragment) this);
            }
        }
    }

    @Override
    public Context F() {
        return contextWrapper;
    }
    
    @Override
    public ViewModelProvider.Factory q() {
        // View models that Hilt does not handle fall back to the factory from super.q().
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.q());
    }

    @Override
    public LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
