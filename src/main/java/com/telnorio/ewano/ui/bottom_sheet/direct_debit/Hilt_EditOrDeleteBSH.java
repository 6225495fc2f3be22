/*
 * Connects a BaseBottomSheet-based sheet to Hilt. Attaching the sheet creates its component
 * context wrapper once and resolves the component held by a FragmentComponentManager, which is
 * built on the first call. getContext and the inflater from onGetLayoutInflater give out contexts
 * tied to that component, and Hilt's fragment factory wraps the default view-model factory.
 * Callers get null from getContext before attach unless contextReady was already set.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bottomsheet.EditOrDeleteBSHEntryPoint;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EditOrDeleteBSH
        extends BaseBottomSheet
        implements GeneratedComponentManager {


    /**
     * Kept volatile so that readers outside the synchronized block never see a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContextWrapper;

    public boolean contextReady;



    /**
     * The lock is taken only while the manager is still null; once it exists, each call simply
     * asks it for the component.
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
     * Wraps whatever super.getContext() returns the first time through and never replaces it.
     * contextReady takes its value from the Hilt flag for that context and controls whether
     * getContext still answers after the host context is gone.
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
        // Because ensureContextWrapper never rebuilds the wrapper, a later attach to a different
        // activity has to fail here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag keeps the resolve to one run even when both onAttach overloads fire for the
        // same attach.
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            EditOrDeleteBSHEntryPoint entryPoint = ((EditOrDeleteBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            EditOrDeleteBSHEntryPoint entryPoint = ((EditOrDeleteBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet get a context wrapped for its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
