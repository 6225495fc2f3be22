/*
 * Sets up dependency injection for ManageDirectDebitFragment through Hilt's
 * FragmentComponentManager. Both j0 and k0 lead to inject(). The first call wraps the context from
 * super.F() and stores it for F(). It then casts generatedComponent() to
 * ManageDirectDebitFragmentInjector and passes this fragment to it. v0 builds its inflater over a
 * wrapper that carries the fragment, and q() lets Hilt's view-model factory delegate to the
 * inherited factory.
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
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ManageDirectDebitFragmentInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ManageDirectDebitFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapped context. Null means inject() has not run, and F() returns null in that state.
     */
    public ContextWrapper componentContext;
    /**
     * Built lazily in generatedComponent(); volatile so the check outside the lock reads a fully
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
        // Only the first caller gets past this test. For example, k0 after j0 finds the wrapper
        // already set and returns.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // injected guards the injector call separately, so a cleared componentContext cannot
            // cause a second injection.
            if (!injected) {
                injected = true;
                ((ManageDirectDebitFragmentInjector) generatedComponent()).injectManageDirectDebitFragment((ManageDirectDebitFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read skips the lock once the manager exists, and the
        // inner read keeps two threads from each creating one.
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

        // A null local value passes the check. A stored wrapper must map back to the same
        // activity, or IllegalStateException is thrown.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        // Wraps the inflater from O() so that inflation sees this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
