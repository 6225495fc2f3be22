/*
 * Wires dependency injection into CreateDirectDebitFragment through Hilt's
 * FragmentComponentManager. Both j0 and k0 lead to inject(). The first time, inject() wraps the
 * context from super.F() and hands this fragment to CreateDirectDebitFragmentInjector, which it
 * takes from the component that generatedComponent() builds lazily. The stored wrapper is then
 * what F() returns. v0 and q() add this fragment to the inflater and to the view-model factory.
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
import unnamed.CreateDirectDebitFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_CreateDirectDebitFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first inject(); that null is the test inject() uses to decide whether to run.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only to build componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // Example: j0 runs first and finds null, so it wraps and injects. k0 later finds the
        // wrapper set and does nothing.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Kept separate from the null test, so a reset componentContext cannot cause a second
            // injection.
            if (!injected) {
                injected = true;
                ((CreateDirectDebitFragmentInjector) generatedComponent()).injectCreateDirectDebitFragment((CreateDirectDebitFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // This unlocked fast path works because componentManager is volatile. The check is
        // repeated inside the lock so that two racing threads build one manager, not two.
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

        // A stored wrapper must resolve to the activity passed in. Otherwise checkState throws
        // IllegalStateException, which stops a second attach to a different activity.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        // Superclass work comes first, then inject(), which is a no-op if j0 already injected.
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
        // Wrapping the inflater from O() with this fragment links views inflated by it to the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
