/*
 * Adds dependency injection to RegisterFanClubFragment through Hilt's FragmentComponentManager.
 * Both j0 and k0 call inject(). On first use it wraps the context from super.F(), stores the
 * wrapper, and passes this fragment to RegisterFanClubFragmentInjector, which it casts from the
 * lazily built component. Afterwards F() returns the wrapper, v0 inflates through a context that
 * carries the fragment, and q() layers Hilt's view-model factory over the inherited one.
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
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.RegisterFanClubFragmentInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_RegisterFanClubFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper returned by F(); it stays null until inject() runs.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only for the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // Guards the one-time setup. Example: j0 wraps and injects, and a later k0 finds the
        // wrapper set and returns.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Kept apart from the null check, so clearing componentContext cannot lead to a second
            // injection.
            if (!injected) {
                injected = true;
                ((RegisterFanClubFragmentInjector) generatedComponent()).injectRegisterFanClubFragment((RegisterFanClubFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids the lock after setup, and the inner
        // check stops a racing thread from creating a second manager.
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

        // With a wrapper already stored, findActivity must return this same activity. Otherwise
        // checkState throws IllegalStateException with the message below.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        // The superclass step runs before inject().
        super.k0(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory q() {
        // The inherited factory becomes the delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
