/*
 * Hilt-style base for PaymentConfirmBottomSheet, built on BottomSheetDialogFragment. It creates
 * the fragment's FragmentComponentManager on demand with double-checked locking and caches one
 * wrapped context in fragmentContextWrapper. Either onAttach overload builds that wrapper and then
 * runs the injection step once, as tracked by the injected flag. getContext returns the cached
 * wrapper, and onGetLayoutInflater wraps each inflater it hands out.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import app.cardselection.PaymentConfirmBottomSheetInjector;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Unlike most sheets in this package, it extends the Material BottomSheetDialogFragment directly
 * instead of BaseBottomSheet. onAttach still casts this to PaymentConfirmBottomSheet, so the
 * concrete class must be that type.
 */
public abstract class Hilt_PaymentConfirmBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first call to initContextWrapper and then fixed; this class never clears it.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Read from FragmentGetContextFix once, when the wrapper is made; getContext uses it to decide
     * whether a missing host context means null.
     */
    public boolean hasInjectedContext;
    /**
     * Written only inside the synchronized block; volatile makes that write visible to the
     * unlocked read above it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the injection step shared by the two onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Skips locking after the first successful creation.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner re-check stops a second manager from being created when two threads
                // pass the outer check together.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach with the flag false, super.getContext() is null, so null is
        // returned even though a wrapper was built earlier.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // Fails once a wrapper exists whose FragmentComponentManager.c value is not this activity, so a retained
        // instance cannot attach to a second activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            // Set before the component is fetched, so the step is not retried on a later attach if
            // it fails.
            this.injected = true;
            // Nothing to inject: only the component and instance types are checked.
            PaymentConfirmBottomSheetInjector injector = (PaymentConfirmBottomSheetInjector) this.generatedComponent();
            PaymentConfirmBottomSheet sheet = (PaymentConfirmBottomSheet) this;
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            // Reached only when no earlier onAttach call has already set the flag.
            this.injected = true;
            // Nothing to inject: only the component and instance types are checked.
            PaymentConfirmBottomSheetInjector injector = (PaymentConfirmBottomSheetInjector) this.generatedComponent();
            PaymentConfirmBottomSheet sheet = (PaymentConfirmBottomSheet) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Creates a new wrapper around this inflater each time and returns a clone bound to it.
        ContextWrapper ctxWrapper = FragmentComponentManager.createContextWrapper(result, this);
        return result.cloneInContext(ctxWrapper);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent's factory is routed through DefaultViewModelFactories rather than returned as
        // is.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
