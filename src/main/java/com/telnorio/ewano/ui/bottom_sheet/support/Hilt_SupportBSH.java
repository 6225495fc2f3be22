/*
 * Prepares a BaseBottomSheet-based sheet for Hilt. Attaching it creates the component context
 * wrapper once and resolves the component from a FragmentComponentManager that is built lazily.
 * getContext and the cloned inflater give out contexts wrapped for that component, and the
 * view-model factory passes through Hilt first. getContext returns null until attach unless
 * contextReady is true.
 */
package com.telnorio.ewano.ui.bottom_sheet.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import support.SupportBSHEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SupportBSH
        extends BaseBottomSheet
        implements GeneratedComponentManager {


    /**
     * Volatile so that the unlocked null check in generatedComponent observes a fully initialised
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContextWrapper;

    public boolean contextReady;



    /**
     * The second null check inside the lock stops a thread that lost the race from building
     * another manager.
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
     * Builds the wrapper a single time from the host context present then, and stores the Hilt
     * flag for that context in contextReady, which decides whether getContext still returns the
     * wrapper after detach.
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
        // The wrapper cannot be replaced, so reattaching this sheet to a different activity is
        // treated as an error.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Because one attach can call both overloads, the flag keeps the component resolve to the
        // first call.
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            SupportBSHEntryPoint entryPoint = ((SupportBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            SupportBSHEntryPoint entryPoint = ((SupportBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped for this sheet's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
