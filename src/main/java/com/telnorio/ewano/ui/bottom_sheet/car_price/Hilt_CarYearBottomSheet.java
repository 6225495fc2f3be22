/*
 * Gives a BaseBottomSheet-based sheet a Hilt context, component and view-model factory. On attach
 * it builds one context wrapper, marks itself injected and fetches the component through a
 * FragmentComponentManager created on first use. getContext and the layout inflater afterwards
 * return wrappers bound to this fragment. The wrapper and flag are set once per instance, and the
 * manager is created under a lock.
 */
package com.telnorio.ewano.ui.bottom_sheet.car_price;

import carsheet.CarYearSheetEntryPoint;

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

public abstract class Hilt_CarYearBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    /**
     * Wrapper that getContext returns; null until createComponentManager first runs, then kept
     * unchanged.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile, so a non-null read in generatedComponent guarantees the manager is seen fully
     * built.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Flipped before the entry point is fetched, so calls to either onAttach overload after the
     * first skip the lookup.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the wrapper exists the flag is false, so a missing host context gives null; once
        // it reads true, the wrapper is returned even with no host context.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Runs only on the first call, so the wrapper and flag reflect the context present
            // then.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextFixNeeded;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A wrapper from an earlier attach must map to this same activity; a mismatch makes
        // checkState throw IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            CarYearSheetEntryPoint entryPoint = (CarYearSheetEntryPoint) generatedComponent();
            CarYearBottomSheet thisBottomSheet = (CarYearBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call runs first, so super.getContext() is set when the holder is built.
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarYearSheetEntryPoint entryPoint = (CarYearSheetEntryPoint) generatedComponent();
            CarYearBottomSheet thisBottomSheet = (CarYearBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh ContextWrapper wraps the inflater each time.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once built, and the locked
        // check stops a second manager from being created.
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
        // The superclass factory is handed over with this fragment to form the factory returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
