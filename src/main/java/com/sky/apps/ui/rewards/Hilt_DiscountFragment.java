/*
 * Gives DiscountFragment its Hilt injection. On the first attach, injectIfNeeded wraps the host
 * context, then fetches the lazily built component from generatedComponent and injects the
 * fragment, cast to DiscountFragment, exactly once. That wrapper is what getContext returns, so
 * the context is null before attach. Layout inflation and view model creation also go through
 * Hilt.
 */
package com.sky.apps.ui.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DiscountFragmentComponent;

public abstract class Hilt_DiscountFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so injection happens at most once even if injectIfNeeded is entered
     * again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    // Wraps the base context once and injects this fragment on the first attach.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((DiscountFragmentComponent) generatedComponent()).inject((DiscountFragment) this);
            }
        }
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: if two threads both see null, the second to take the lock finds
        // the manager already built, so only one exists, and volatile makes it visible outside the
        // lock.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        T = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this same one; attaching to a different activity fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = O();
        // Rewraps the inflater's context with this fragment, so views inflated through it see the
        // fragment-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
