/*
 * Performs Hilt injection for SecurityVerifyUserFragment. The fragment's context is wrapped once,
 * on the first call that reaches injectIfNeeded, and the subclass is injected using a lazily
 * created, thread-safe component manager. After that, F returns the wrapper, v0 inflates through
 * it, and q asks Hilt's factory for view models.
 */
package com.sky.apps.ui.setting.security.security;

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
import unnamed.VerifyUserFragmentInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SecurityVerifyUserFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Exists only so generatedComponent has a private monitor to synchronize on. Being final,
     * every thread locks the same object.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public Context F() {
        return this.contextWrapper;
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Reads the context from the superclass version of F, because this class's own F would
            // still return the null wrapper at this point.
            Context context = super.F();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                // The cast to SecurityVerifyUserFragment inside this branch fails for any other
                // subclass, so only that class may extend this one.
                this.injected = true;
                ((VerifyUserFragmentInjector) generatedComponent()).inject((SecurityVerifyUserFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void j0(Activity activity) {
        this.T = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Blocks reuse of this fragment with a new activity once a wrapper is stored. The first
        // call passes, since the wrapper is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        // Runs after super.k0. If j0 already injected, the guard in injectIfNeeded leaves this
        // call with no effect.
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory q() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = super.v0(bundle);
        // The inflater from super.v0(bundle) is wrapped in this fragment's Hilt context before a
        // new inflater is built from it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
