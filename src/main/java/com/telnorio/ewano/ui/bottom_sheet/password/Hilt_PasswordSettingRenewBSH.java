/*
 * Adds Hilt support to a bottom sheet built on BaseBottomSheet. On attach it makes one component
 * context wrapper and resolves the component from a FragmentComponentManager that is created the
 * first time it is needed. After that, getContext and onGetLayoutInflater hand out contexts tied
 * to the component, and view models are built through Hilt's fragment factory. getContext returns
 * null before attach unless contextReady is set.
 */
package com.telnorio.ewano.ui.bottom_sheet.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import password.PasswordSettingRenewBSHEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PasswordSettingRenewBSH extends BaseBottomSheet implements GeneratedComponentManager {
    /**
     * Volatile, so the read that skips the lock in generatedComponent is never handed a
     * half-initialised manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean contextReady;

    /**
     * Only the first caller that finds the manager null while holding the lock creates it; every
     * later call reuses that manager.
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
     * Creates the wrapper a single time from the current host context. The Hilt flag read from
     * that context goes into contextReady, which lets getContext return the wrapper after
     * super.getContext() becomes null.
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
        // Since the wrapper stays fixed once made, an attach to any activity other than the one it
        // wraps is refused here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both overloads can run for one attach, so the flag stops the component from being
        // resolved twice.
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            PasswordSettingRenewBSHEntryPoint entryPoint = ((PasswordSettingRenewBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            PasswordSettingRenewBSHEntryPoint entryPoint = ((PasswordSettingRenewBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper, so inflated views resolve against the
        // sheet's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models for this sheet come from this factory, and anything else goes to the
        // default one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
