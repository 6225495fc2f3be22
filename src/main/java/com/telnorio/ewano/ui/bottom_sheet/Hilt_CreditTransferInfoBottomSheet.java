/*
 * Adds dependency-injection support to the CreditTransferInfoBottomSheet subclass. It creates a
 * FragmentComponentManager when first needed, and it wraps the host context once for getContext
 * and for inflation. ViewModels come through Hilt's fragment factory. Order is required: onAttach
 * builds the wrapper, then runs the component step only once, and after that every getContext and
 * inflation call reuses the same wrapper.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import di.CombinedFlow;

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

public abstract class Hilt_CreditTransferInfoBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that generatedComponent can read the manager without locking once it has been
     * set.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock so that only the first thread to reach it creates
        // the manager.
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
        // Returns null before attach while the flag is false. With the flag true, a detached sheet
        // still gets its earlier wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The first call fixes both the wrapper and the flag. Later calls change nothing, even if
        // the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // This compares the earlier wrapper's activity with the one passed in. If they differ, an
        // IllegalStateException is thrown before the wrapper is reused.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            CombinedFlow component = (CombinedFlow) generatedComponent();
            // Throws ClassCastException if the instance is not a CreditTransferInfoBottomSheet.
            CreditTransferInfoBottomSheet sheet = (CreditTransferInfoBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag is shared with the Activity overload, so the component step runs only
        // once however the sheet is attached.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            CombinedFlow component = (CombinedFlow) generatedComponent();
            CreditTransferInfoBottomSheet sheet = (CreditTransferInfoBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated for this sheet resolve against the
        // component-aware wrapper.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the base factory and uses it for any view model that Hilt does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
