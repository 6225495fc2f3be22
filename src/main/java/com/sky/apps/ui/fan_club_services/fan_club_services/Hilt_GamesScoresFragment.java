/*
 * Supplies dependency injection to GamesScoresFragment through Hilt's FragmentComponentManager.
 * Both j0 and k0 call inject(). On the first call it wraps the context from super.F() and then
 * injects this fragment through GamesScoresFragmentInjector, which it takes from the lazily
 * created component. F() returns the stored wrapper, v0 wraps the inflater from O() with the
 * fragment, and q() makes the inherited factory the delegate of Hilt's view-model factory.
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
import unnamed.GamesScoresFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_GamesScoresFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapper that inject() creates; a null value means injection has not happened yet.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager only; it is not used anywhere else.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // Example: k0 running after j0 sees this wrapper already set, so the body is skipped and
        // nothing is injected twice.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Independent of the null test, so a reset componentContext still cannot trigger
            // another injection.
            if (!injected) {
                injected = true;
                ((GamesScoresFragmentInjector) generatedComponent()).injectGamesScoresFragment((GamesScoresFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes the unlocked read safe, and the locked recheck
        // stops two managers from being created.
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

        // A null value passes. An existing wrapper whose activity differs from the argument makes
        // checkState throw IllegalStateException with the message below.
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
        // Hilt's factory wraps the inherited one, which serves as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
