/*
 * Supplies a BaseBottomSheet-based sheet with a Hilt context, component and view-model factory. On
 * attach it builds one context wrapper, sets the injected flag and looks up its component through
 * a lazily created FragmentComponentManager. getContext and the layout inflater then hand out
 * wrappers tied to this fragment. The wrapper and flag are set once per instance, and the manager
 * is created under a lock.
 */
package com.telnorio.ewano.ui.bottom_sheet.car_price;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import carsheet.CarManufacturerSheetEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarManufacturerBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper that getContext hands out; null until createComponentManager first runs,
     * then never replaced.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Flipped before the entry point is fetched, so any later onAttach call, on either overload,
     * skips the lookup.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Until the wrapper is built the flag is false, so a sheet with no host context returns
        // null; after it reads true, the stored wrapper is returned even when the host context is
        // gone.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Only the first call builds the wrapper and reads the flag, so later calls keep the
            // context captured at first attach.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextFixNeeded;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // If a wrapper already exists, its activity must be the one now passed in, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            // The component comes back as a plain Object, so it is cast to this sheet's entry
            // point type.
            CarManufacturerSheetEntryPoint entryPoint = (CarManufacturerSheetEntryPoint) generatedComponent();
            CarManufacturerBottomSheet thisBottomSheet = (CarManufacturerBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call comes first so that super.getContext() is already set when the holder is built.
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarManufacturerSheetEntryPoint entryPoint = (CarManufacturerSheetEntryPoint) generatedComponent();
            CarManufacturerBottomSheet thisBottomSheet = (CarManufacturerBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps a fresh ContextWrapper around the inflater.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids locking once the manager exists; the read inside the lock keeps
        // two threads from both building one.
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
        // The superclass factory goes in as the base for the factory returned here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
