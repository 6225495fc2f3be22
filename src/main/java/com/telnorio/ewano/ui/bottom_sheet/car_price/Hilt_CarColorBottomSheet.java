/*
 * Gives a BaseBottomSheet-based sheet a Hilt context, component and view-model factory. On attach
 * it builds one context wrapper, sets the injected flag and fetches its component through a lazily
 * created FragmentComponentManager. getContext and the layout inflater then hand out wrappers
 * bound to this fragment. The wrapper and flag are set once per instance, and the manager is
 * created under a lock.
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

import carsheet.CarColorSheetEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarColorBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    /**
     * Wrapper returned by getContext; null until createComponentManager first runs, then kept for
     * the life of the instance.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so a thread that reads it as non-null in generatedComponent also sees the fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set before the entry point is fetched, so a later call to either onAttach overload skips the
     * lookup.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // The flag defaults to false until the wrapper is built, so a sheet with no host context
        // reports null; once the flag is true, the wrapper path runs even without a host context.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Only the first call builds the wrapper and reads the flag, so the context seen at
            // first attach is the one kept.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextFixNeeded;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            CarColorSheetEntryPoint entryPoint = (CarColorSheetEntryPoint) generatedComponent();
            CarColorBottomSheet thisBottomSheet = (CarColorBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call runs before the holder is built, so super.getContext() is available.
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarColorSheetEntryPoint entryPoint = (CarColorSheetEntryPoint) generatedComponent();
            CarColorBottomSheet thisBottomSheet = (CarColorBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new ContextWrapper around the inflater.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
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
        // The superclass factory is passed in together with this fragment to build the factory
        // returned here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
