/*
 * Performs dependency injection for MyTeamOptionsFragment through Hilt's FragmentComponentManager.
 * j0 and k0 both end in inject(). Its first run stores a wrapper of super.F() in componentContext,
 * then casts generatedComponent() to MyTeamOptionsFragmentInjector and injects this fragment. The
 * wrapper is then returned by F(). v0 rebuilds the inflater over a context that carries the
 * fragment, and q() has Hilt's view-model factory delegate to the inherited one.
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
import unnamed.MyTeamOptionsFragmentInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MyTeamOptionsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first inject(). F() returns this field, so early callers receive null.
     */
    public ContextWrapper componentContext;
    /**
     * Created lazily; volatile so the check outside the lock in generatedComponent() reads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // Only the first call wraps and injects. For example, j0 then k0 gives exactly one
        // injection.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Set before the injector call and never reset, which limits each instance to one
            // injection.
            if (!injected) {
                injected = true;
                ((MyTeamOptionsFragmentInjector) generatedComponent()).injectMyTeamOptionsFragment((MyTeamOptionsFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock, and the recheck under
        // componentManagerLock stops two threads from building two managers.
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

        // A stored wrapper must resolve to the activity argument, or checkState throws
        // IllegalStateException. A null value skips the comparison.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        // The superclass call comes first, then inject().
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
        // Wrapping the inflater from O() ties inflation to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
