/*
 * Hooks AddPlateRequestOtpBSH into Hilt dependency injection. On attach it builds a context
 * wrapper tied to this fragment and resolves the fragment component once, cast to the sheet's
 * entry point. getContext and the cloned layout inflater both hand out that fragment-bound
 * context, and view models get Hilt's fragment factory. The component manager is created lazily
 * and shared by every later call, and both attach overloads go through the same injected guard.
 */
package com.telnorio.ewano.ui.bottom_sheet.violation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import android.content.ContextWrapper;

import unnamed.AddPlateRequestOtpBottomSheetEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AddPlateRequestOtpBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built on first need and then reused; while it is still
     * null, the Activity attach check treats the sheet as not yet attached.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Read from the Hilt flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper after the base context becomes null.
     */
    public boolean contextRetained;
    /**
     * Guards the entry point lookup so a second onAttach call resolves nothing again.
     */
    public boolean injected = false;
    public Hilt_AddPlateRequestOtpBSH() {
    }
    /**
     * Builds the wrapper only once; later calls, including those from getContext, return without
     * reading the base context again.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper parentContext = componentManager;
        // Rejects a reattach to a different activity, since the existing wrapper would still point
        // at the first one; on first attach the wrapper is null, so the check passes.
        Preconditions.checkState(parentContext == null || 
        FragmentComponentManager.findActivity(parentContext) == activity, 
                "onAttach called multiple times with different Context! " + 
                "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            AddPlateRequestOtpBottomSheetEntryPoint entryPoint = (AddPlateRequestOtpBottomSheetEntryPoint) generatedComponent();
            AddPlateRequestOtpBSH bottomSheet = (AddPlateRequestOtpBSH) this;
            // No members to inject; only the component is null-checked.
            entryPoint.getClass();
        }
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            AddPlateRequestOtpBottomSheetEntryPoint entryPoint = (AddPlateRequestOtpBottomSheetEntryPoint) generatedComponent();
            AddPlateRequestOtpBSH bottomSheet = (AddPlateRequestOtpBSH) this;
            // No members to inject; only the component is null-checked.
            entryPoint.getClass();
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so views inflated for this sheet get a context tied
        // to the fragment component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    @Override
    public final Context getContext() {
        // Returns null while detached unless the retain flag is set; otherwise makes sure the
        // wrapper exists before returning it.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models requested from this sheet go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
