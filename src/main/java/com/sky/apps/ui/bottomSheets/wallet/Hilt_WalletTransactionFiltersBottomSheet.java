/*
 * Sets up Hilt injection for a bottom sheet when it attaches. Each onAttach overload calls inject.
 * The first call wraps the host context into componentContext and injects the
 * WalletTransactionFiltersBottomSheet subclass through the component from generatedComponent. That
 * component's manager is created once, lazily, under componentManagerLock. The view-model factory
 * and the layout inflater are also routed through Hilt, so later lookups reach the same component.
 */
package com.sky.apps.ui.bottomSheets.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseBottomSheet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.WalletTransactionFiltersBottomSheetInjector;

public abstract class Hilt_WalletTransactionFiltersBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set just before the injector call; together with the componentContext check it keeps
     * injection to one run.
     */
    public boolean injected = false;

    public final void inject() {
        if (componentContext == null) {
            // Uses the superclass context because this class's getContext returns
            // componentContext, which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            if (!injected) {
                injected = true;
                ((WalletTransactionFiltersBottomSheetInjector) generatedComponent()).inject(((WalletTransactionFiltersBottomSheet) this));
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Recheck inside the lock so two threads that both saw null do not each build a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        // Calls the superclass method, so the framework's super-call check passes.
        super.onAttach(activity);
        // Reattaching to the same activity passes and inject does nothing. A different activity
        // throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated here get a context bound to this fragment, so they reach its component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
