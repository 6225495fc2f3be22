/*
 * Provides a BaseBottomSheet-based sheet with a Hilt context, component and view-model factory.
 * Attaching creates one context wrapper, sets the injected flag and looks up the component through
 * a lazily built FragmentComponentManager. getContext and the layout inflater then return wrappers
 * bound to this fragment. The wrapper and flag are set once per instance, and the manager is
 * created under a lock.
 */
package com.telnorio.ewano.ui.bottom_sheet.car_price;

import carsheet.CarTypeSheetEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarTypeBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper handed out by getContext; null before createComponentManager first runs,
     * fixed afterwards.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so a thread seeing it non-null in generatedComponent also sees the manager fully
     * built.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set before the lookup, so only the first onAttach call, on either overload, fetches the
     * entry point.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // The flag stays false until the wrapper is built, so a sheet without a host context
        // returns null; once true, the stored wrapper comes back instead.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Only the first call builds the wrapper and reads the flag; later calls leave both as
            // first set.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextFixNeeded;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // If a wrapper already exists, it must belong to the activity now passed in; a different
        // one makes checkState throw IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            CarTypeSheetEntryPoint entryPoint = (CarTypeSheetEntryPoint) generatedComponent();
            CarTypeBottomSheet thisBottomSheet = (CarTypeBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call comes first so super.getContext() is set before the holder is built.
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarTypeSheetEntryPoint entryPoint = (CarTypeSheetEntryPoint) generatedComponent();
            CarTypeBottomSheet thisBottomSheet = (CarTypeBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call creates a new ContextWrapper around the inflater.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        // The first read skips locking once the manager exists; the second, under the lock, keeps
        // two threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Built from this fragment and the superclass factory passed in as its base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
