/*
 * Equips a BaseBottomSheet-based sheet with a Hilt context, component and view-model factory.
 * Attaching builds a single context wrapper, sets the injected flag and fetches the component
 * through a lazily created FragmentComponentManager. From then on getContext and the layout
 * inflater return wrappers bound to this fragment. The wrapper and flag are set once per instance,
 * and the manager is created under a lock.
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

import carsheet.CarModelSheetEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CarModelBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    /**
     * Wrapper returned from getContext; stays null until createComponentManager first runs and is
     * reused after that.
     */
    public ContextWrapper componentManager;
    /**
     * Marked volatile so that a non-null read in generatedComponent also sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set ahead of the lookup, so repeated onAttach calls on either overload fetch the entry point
     * only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag at its default of false, null is returned; once the
        // flag is true, the wrapper is returned even with no host context.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Guarded so the wrapper and flag are taken only from the context present at the first
            // call.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextFixNeeded;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // An existing wrapper has to point at the same activity being attached, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            CarModelSheetEntryPoint entryPoint = (CarModelSheetEntryPoint) generatedComponent();
            CarModelBottomSheet thisBottomSheet = (CarModelBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call must run before the holder is built, so super.getContext() is set by then.
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarModelSheetEntryPoint entryPoint = (CarModelSheetEntryPoint) generatedComponent();
            CarModelBottomSheet thisBottomSheet = (CarModelBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new ContextWrapper wraps the inflater on every call.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read skips the lock after creation, and the inner read
        // keeps a second thread from building another manager.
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
        // This fragment and the superclass factory are combined into the factory returned here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
