/*
 * Adds dependency-injection support to the GeneralBillEditBSH subclass. One
 * FragmentComponentManager is created lazily, and a single context wrapper made from the host
 * context serves getContext and inflation. The view-model factory is Hilt's. onAttach sets the
 * order: it builds the wrapper and then runs the component step once, after which the wrapper and
 * manager are reused.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import di.InvoiceNavigation;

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

public abstract class Hilt_GeneralBillEditBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile, and written only inside componentManagerLock, so every caller receives the same
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a second null test inside the lock stops a racing thread from
        // replacing the manager.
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
        // Gives null while the sheet is unattached and the flag is false. If the flag is true, the
        // stored wrapper comes back instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are both set only on the first call, from the same base
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A reattach has to reach the same activity through the stored wrapper; if it does not, an
        // IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            InvoiceNavigation component = (InvoiceNavigation) generatedComponent();
            // The cast throws ClassCastException unless the runtime type is GeneralBillEditBSH.
            GeneralBillEditBSH sheet = (GeneralBillEditBSH) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag is shared with the Activity overload, so one run of the step covers
        // both overloads.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            InvoiceNavigation component = (InvoiceNavigation) generatedComponent();
            GeneralBillEditBSH sheet = (GeneralBillEditBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the component-aware wrapper, so views inflated for this sheet
        // receive it.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed along as Hilt's delegate for view models it does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
