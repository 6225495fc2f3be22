/*
 * Wires dependency injection into the FAQ fragment on top of BaseFragment through Hilt's
 * FragmentComponentManager. When the fragment attaches, inject() wraps the host context and then
 * has the lazily created component inject the concrete FaqFragment once. Unlike a plain wrapper
 * getter, getContext() first checks the superclass context and returns null whenever that is null,
 * and only then hands out the wrapper. The inflater and the default ViewModel factory are also
 * routed through Hilt. The component manager is created under double-checked locking on
 * componentLock.
 */
package com.sky.apps.ui.setting.faq;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FaqFragmentComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FaqFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapped host context that is set by the first inject() call and handed out by getContext().
     */
    public ContextWrapper contextWrapper;

    /**
     * The field is volatile so that the double-checked lock below publishes a fully built manager
     * to readers that take no lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * A separate flag, so the component injects this fragment at most once, even if contextWrapper
     * is set back to null.
     */
    public boolean injected = false;

    @Nullable
    @Override
    public Context getContext() {
        // Returns null until inject() has run on attach, so callers see the wrapped context rather
        // than the raw host context. Returns null once the fragment is detached from its host.
        if (super.getContext() == null) {
            return null;
        }
        // When the host context is present, this returns the wrapper built from it rather than
        // that raw context.
        return contextWrapper;
    }

    public final void inject() {
        // Skips all work once a wrapper exists, so the two onAttach overloads can both call this
        // without repeating anything.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context,this);
            if (!injected) {
                // The flag is set before injecting. The cast requires FaqFragment to be the
                // concrete subclass, or it throws ClassCastException.
                injected = true;
                ((FaqFragmentComponent) generatedComponent()).inject((FaqFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // With the first check unlocked, later calls avoid the lock. The second check, under the
        // lock, keeps concurrent first calls from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must resolve to the activity now attaching; otherwise checkState
        // throws IllegalStateException with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Called after super.onAttach so that super.getContext() inside inject() returns the newly
        // attached host.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which is passed here as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context with this fragment, so that inflated views can resolve
        // through the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
