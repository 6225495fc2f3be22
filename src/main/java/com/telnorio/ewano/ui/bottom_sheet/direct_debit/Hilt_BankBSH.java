/*
 * Gives a BaseBottomSheet-based bottom sheet its Hilt wiring. Attaching the sheet builds one
 * component context wrapper and resolves the sheet's Hilt component through a
 * FragmentComponentManager that is created on first use. getContext and onGetLayoutInflater then
 * hand out contexts wrapped for that component, and the default view-model factory is routed
 * through Hilt. Before attach, getContext returns null unless contextReady is already set, and the
 * fields set during attach are read by every later call.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import bottomsheet.BankBSHEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BankBSH
        extends BaseBottomSheet
        implements GeneratedComponentManager {


    /**
     * Volatile so that a thread skipping the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContextWrapper;

    public boolean contextReady;



    /**
     * Uses double-checked locking: only the first caller builds the manager, and every call after
     * that delegates to the same instance.
     */
    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when contextReady is set
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    /**
     * Builds the wrapper once, from the host context present at that moment, and records in
     * contextReady the Hilt flag read from that same context; that flag decides whether getContext
     * keeps returning the wrapper once super.getContext() turns null.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // The wrapper is never rebuilt, so attaching again to a different activity fails here
        // instead of leaving the old activity's wrapper in use.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for a single attach, so this flag limits the component
        // resolve to the first one.
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            BankBSHEntryPoint entryPoint = ((BankBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            BankBSHEntryPoint entryPoint = ((BankBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component wrapper, so views inflated for this sheet see Hilt's
        // fragment context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
