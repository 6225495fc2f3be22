/*
 * Adds dependency-injection support to the AuthorizationVerificationBottomSheet subclass. It
 * builds one FragmentComponentManager per instance when first needed, and keeps a context wrapper
 * that both getContext and layout inflation hand out. View-model creation goes through Hilt's
 * fragment factory. onAttach sets the order: it builds the wrapper first and then runs the
 * one-time component step, so later calls reuse the same wrapper and manager.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import di.MoreButtonClickAction;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AuthorizationVerificationBottomSheet extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager.
     * componentManagerLock guards only its first creation.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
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
        // Before attach the base context is null, so this returns null instead of wrapping
        // nothing. Once the fix flag is true, it returns the cached wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Only the first call builds anything. The wrapper and the flag are set together, so a
        // true flag always means a wrapper exists.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On a re-attach, the cached wrapper must lead back to this same activity, or an
        // IllegalStateException is thrown. The check runs before initializeComponentContext so
        // that it sees the earlier wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            MoreButtonClickAction component = (MoreButtonClickAction) generatedComponent();
            // This cast throws ClassCastException unless the instance is an
            // AuthorizationVerificationBottomSheet.
            AuthorizationVerificationBottomSheet sheet = (AuthorizationVerificationBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            MoreButtonClickAction component = (MoreButtonClickAction) generatedComponent();
            AuthorizationVerificationBottomSheet sheet = (AuthorizationVerificationBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component-aware wrapper, so views inflated for this
        // sheet receive the fragment's component context.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory becomes Hilt's delegate, so view models that Hilt does not build are
        // still made the usual way.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
