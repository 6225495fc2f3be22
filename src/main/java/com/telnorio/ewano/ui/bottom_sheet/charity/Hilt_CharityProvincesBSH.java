/*
 * Supplies a BaseBottomSheet-based sheet with a Hilt context, component and view-model factory.
 * Attaching builds one context wrapper, sets the injected flag and fetches the component through a
 * FragmentComponentManager created on first use. getContext and the layout inflater then give out
 * wrappers tied to this fragment. The wrapper and flag are set once per instance, and the manager
 * is created under a lock.
 */
package com.telnorio.ewano.ui.bottom_sheet.charity;

import charitysheet.CharityProvincesEntryPoint;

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

public abstract class Hilt_CharityProvincesBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper that getContext hands out; null until createComponentManager first runs and
     * reused from then on.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that seeing it non-null in generatedComponent also means seeing the manager
     * fully constructed.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set ahead of the lookup, so only the first onAttach call, whichever overload, fetches the
     * entry point.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // The flag is false until the wrapper is built, so with no host context this returns null;
        // once true, the kept wrapper is returned even without a host context.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Only the first call builds the wrapper and sets the flag, so both reflect the
            // context present then.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextFixNeeded;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Any existing wrapper must lead back to the activity being attached; otherwise checkState
        // throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            CharityProvincesEntryPoint entryPoint = (CharityProvincesEntryPoint) generatedComponent();
            CharityProvincesBSH thisBottomSheet = (CharityProvincesBSH) this;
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
            CharityProvincesEntryPoint entryPoint = (CharityProvincesEntryPoint) generatedComponent();
            CharityProvincesBSH thisBottomSheet = (CharityProvincesBSH) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps a new ContextWrapper around the inflater.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock after creation; the inner one, under the lock, ensures
        // only one manager is built.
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
        // This fragment and the superclass factory together produce the factory returned here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
