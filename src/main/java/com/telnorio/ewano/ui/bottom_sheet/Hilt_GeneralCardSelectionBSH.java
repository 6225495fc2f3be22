/*
 * Adds dependency-injection support to the GeneralCardSelectionBSH subclass. It builds a
 * FragmentComponentManager when first asked for, and it wraps the host context once so that
 * getContext and layout inflation share that wrapper. View models go through Hilt's fragment
 * factory. onAttach must come before the rest: it creates the wrapper, then runs the component
 * step once under the injected flag.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import di.GeneralCardSelectionInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GeneralCardSelectionBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that reads outside componentManagerLock see the manager only after it is fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The first null test skips the lock once the manager exists, and the second stops two
        // threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag false, this returns null. A true flag means a wrapper
        // already exists, so that wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Only the first call assigns anything, so the first non-null base context decides the
        // wrapper for the rest of the instance's life.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The stored wrapper must resolve to the activity passed in now; otherwise checkState
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            GeneralCardSelectionInjector component = (GeneralCardSelectionInjector) generatedComponent();
            // ClassCastException is thrown if this instance is not a GeneralCardSelectionBSH.
            GeneralCardSelectionBSH sheet = (GeneralCardSelectionBSH) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag is shared with the Activity overload, so whichever overload runs first
        // does the step.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            GeneralCardSelectionInjector component = (GeneralCardSelectionInjector) generatedComponent();
            GeneralCardSelectionBSH sheet = (GeneralCardSelectionBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that only this sheet's inflated views receive the
        // component-aware wrapper.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory delegates to the base factory for view models that Hilt does not
        // construct.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
