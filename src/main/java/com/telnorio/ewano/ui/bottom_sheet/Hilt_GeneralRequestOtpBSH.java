/*
 * Adds dependency-injection support to the GeneralRequestOtpBSH subclass. A
 * FragmentComponentManager is created when first needed, and one context wrapper from the host
 * context is returned by getContext and used for inflation. Default view models come from Hilt's
 * fragment factory. The order is fixed by onAttach: it builds the wrapper, then performs the
 * component step a single time, and later calls reuse both.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import di.GeneralRequestOtpInjector;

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

public abstract class Hilt_GeneralRequestOtpBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unlocked fast path in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The null test is repeated under the lock, so that only one FragmentComponentManager is
        // ever assigned.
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
        // A detached sheet with the flag still false gets null. Once the flag is true, the earlier
        // wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Builds the wrapper and reads the flag only on the first call; a true flag therefore
        // always comes with a wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // If an earlier wrapper exists, its activity must match this one, or an
        // IllegalStateException is thrown before any reuse.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            GeneralRequestOtpInjector component = (GeneralRequestOtpInjector) generatedComponent();
            // The cast throws ClassCastException unless the instance is a GeneralRequestOtpBSH.
            GeneralRequestOtpBSH sheet = (GeneralRequestOtpBSH) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag is shared with the Activity overload, so the component step happens
        // once per instance.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            GeneralRequestOtpInjector component = (GeneralRequestOtpInjector) generatedComponent();
            GeneralRequestOtpBSH sheet = (GeneralRequestOtpBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Cloning around the component-aware wrapper gives views inflated for this sheet the
        // fragment's component context.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as Hilt's delegate, so view models that Hilt does not build are
        // made as before.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
