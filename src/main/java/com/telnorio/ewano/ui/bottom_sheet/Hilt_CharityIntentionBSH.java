/*
 * Adds dependency-injection support to the CharityIntentionBSH subclass. It lazily builds one
 * FragmentComponentManager and wraps the host context once, and that wrapper serves getContext and
 * layout inflation. View-model requests go through Hilt's fragment factory. The order matters:
 * onAttach first creates the wrapper and then runs the one-time component step, so later lookups
 * use the same wrapper and manager.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import di.CharityIntentionInjector;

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

public abstract class Hilt_CharityIntentionBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile together with componentManagerLock, so the manager is created at most once even if
     * several threads ask at the same time.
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
        // While no base context exists and the flag is false, this returns null rather than
        // building a wrapper from nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Runs its body only once. Both fields are taken from the base context at that moment, so
        // a true flag guarantees a wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The cached wrapper, if any, must belong to this activity; otherwise an
        // IllegalStateException stops a reattach to a different host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            CharityIntentionInjector component = (CharityIntentionInjector) generatedComponent();
            // The cast needs the instance to be CharityIntentionBSH, or it throws
            // ClassCastException.
            CharityIntentionBSH sheet = (CharityIntentionBSH) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag is shared with the Activity overload, so whichever runs first does the
        // step and the other skips it.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            CharityIntentionInjector component = (CharityIntentionInjector) generatedComponent();
            CharityIntentionBSH sheet = (CharityIntentionBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Only the cloned inflater carries the component-aware wrapper; the base class's inflater
        // is left unchanged.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's factory stays in use as Hilt's delegate for view models that Hilt does
        // not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
