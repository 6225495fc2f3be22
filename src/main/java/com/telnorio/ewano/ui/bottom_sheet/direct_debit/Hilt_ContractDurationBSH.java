/*
 * Wires a BaseBottomSheet-based sheet into Hilt. On attach it builds a single component context
 * wrapper and resolves the sheet's component, which comes from a FragmentComponentManager created
 * lazily the first time it is asked for. Contexts returned by getContext and the layout inflater
 * are wrapped for that component, and view models use Hilt's fragment factory layered over the
 * default one. getContext stays null until attach unless contextReady is already true.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bottomsheet.ContractDurationBSHEntryPoint;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ContractDurationBSH
        extends BaseBottomSheet
        implements GeneratedComponentManager {


    /**
     * Volatile, which makes the lock-free read in generatedComponent see a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContextWrapper;

    public boolean contextReady;



    /**
     * Checks twice, outside and inside the lock, so two threads racing here still create only one
     * manager.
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
     * Runs its body only while no wrapper exists. contextReady is taken from the Hilt flag for the
     * current host context, and it later lets getContext return this wrapper even with no host
     * context.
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
        // The wrapper is created only once, so reattaching to another activity is rejected rather
        // than keeping the earlier activity's context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // A single attach can enter both overloads, and the flag makes sure the component is
        // resolved only once.
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            ContractDurationBSHEntryPoint entryPoint = ((ContractDurationBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            ContractDurationBSHEntryPoint entryPoint = ((ContractDurationBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is built on a component wrapper, so inflated views reach the sheet's Hilt
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create view models for this sheet and falls back to the default factory for
        // the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
