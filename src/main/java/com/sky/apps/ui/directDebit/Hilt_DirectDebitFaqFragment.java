/*
 * Provides dependency injection for DirectDebitFaqFragment through Hilt's
 * FragmentComponentManager. j0 and k0 both call inject(), which acts only while componentContext
 * is null. It wraps super.F(), then casts the lazily created component to
 * DirectDebitFaqFragmentInjector and injects this fragment. Afterwards F() returns that wrapper,
 * v0 wraps the inflater from O() with the fragment, and q() gives the inherited factory to Hilt's
 * view-model factory.
 */
package com.sky.apps.ui.directDebit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.DirectDebitFaqFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DirectDebitFaqFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * The context that F() returns; it stays null until inject() first runs.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so that the lock-free read in generatedComponent() is safe to rely on.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One-way flag that allows a single injector call per instance.
     */
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // Guards the whole setup, so repeated j0 or k0 calls do not re-wrap the context.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((DirectDebitFaqFragmentInjector) generatedComponent()).injectDirectDebitFaqFragment((DirectDebitFaqFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check avoids the lock on later calls, and the second
        // stops a racing thread from building a second manager.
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

        // If a wrapper already exists, findActivity on it must return this exact activity. A
        // mismatch makes checkState throw IllegalStateException with the message below.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        // Runs the superclass step before injecting.
        super.k0(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory q() {
        // Hilt's factory wraps the superclass factory and uses it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
