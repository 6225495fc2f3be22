/*
 * Injects FanClubServicesMainFragment's dependencies through Hilt's FragmentComponentManager. j0
 * and k0 both route to inject(). The first time it runs, inject() wraps super.F() and stores it in
 * componentContext. It then casts generatedComponent() to FanClubServicesMainFragmentInjector and
 * hands it this fragment. Once that is done, F() exposes the wrapper, v0 inflates over a context
 * that carries the fragment, and q() wraps the inherited view-model factory in Hilt's.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FanClubServicesMainFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FanClubServicesMainFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapped context; F() returns it, and it is null before injection.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so the lock-free read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set once, just before the injector call.
     */
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // The null test makes inject() idempotent: for example, j0 then k0 gives one wrap and one
        // injection.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // A second guard, kept so that no double injection can happen if componentContext is
            // cleared.
            if (!injected) {
                injected = true;
                ((FanClubServicesMainFragmentInjector) generatedComponent()).injectFanClubServicesMainFragment((FanClubServicesMainFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip synchronization, and
        // the inner check stops a race from building two managers.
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

        // Passes when no wrapper is stored yet. Otherwise the wrapper's activity must be the one
        // passed in, or checkState throws IllegalStateException.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        // Runs the superclass step, then inject().
        super.k0(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory q() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        // The inflater from O() is rebuilt on a wrapper that carries this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
