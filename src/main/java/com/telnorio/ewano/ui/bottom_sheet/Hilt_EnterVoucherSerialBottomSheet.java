/*
 * Adds dependency-injection support to the EnterVoucherSerialBottomSheet subclass. It builds one
 * FragmentComponentManager when first needed and one context wrapper from the host context, and
 * both getContext and layout inflation use that wrapper. Default view models are produced through
 * Hilt's fragment factory. onAttach has to come first, because it builds the wrapper and then runs
 * the component step once under the injected flag.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import di.EnterVoucherSerialInjector;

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

public abstract class Hilt_EnterVoucherSerialBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that the double-checked read in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The outer test avoids locking on every call, and the inner test under
        // componentManagerLock keeps creation to one manager.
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
        // Detached with the fix flag false means null is returned. Once the flag is true, the
        // cached wrapper is returned even without a base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Does its work only on the first call. The flag is set beside the wrapper, so it is never
        // true while the wrapper is null.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check uses the wrapper from any earlier attach, so attaching to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            EnterVoucherSerialInjector component = (EnterVoucherSerialInjector) generatedComponent();
            // ClassCastException is thrown here unless the instance is an
            // EnterVoucherSerialBottomSheet.
            EnterVoucherSerialBottomSheet sheet = (EnterVoucherSerialBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag is shared with the Activity overload, so the step is skipped if that
        // overload already ran it.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            EnterVoucherSerialInjector component = (EnterVoucherSerialInjector) generatedComponent();
            EnterVoucherSerialBottomSheet sheet = (EnterVoucherSerialBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Cloning gives this sheet's views an inflater that carries the component-aware wrapper.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory keeps the base factory as a delegate for view models that are not
        // Hilt-built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
