/*
 * Adds dependency-injection support to the CardTransferHubBSH subclass. It builds a single
 * FragmentComponentManager when first needed and wraps the host context once for getContext and
 * for inflated views. View models are routed through Hilt's fragment factory. Calls depend on
 * order: onAttach creates the wrapper and then performs the component step once, and every later
 * call reuses that wrapper and manager.
 */
package com.telnorio.ewano.ui.bottom_sheet;

import di.WalletIncreaseFlowHandler;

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

public abstract class Hilt_CardTransferHubBSH extends BaseBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile, and assigned only under componentManagerLock, so that concurrent callers all end
     * up with the same manager.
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
        // Before any attach, this returns null. After the wrapper and a true flag exist, a null
        // base context still yields the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The null test makes this idempotent: the first non-null base context decides both the
        // wrapper and disableGetContextFix.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check compares against the wrapper from an earlier attach, so a move to a different
        // activity fails with IllegalStateException instead of keeping a stale wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            WalletIncreaseFlowHandler component = (WalletIncreaseFlowHandler) generatedComponent();
            // The cast fails with ClassCastException if the runtime type is not
            // CardTransferHubBSH.
            CardTransferHubBSH sheet = (CardTransferHubBSH) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // No activity check here; this overload only makes sure the wrapper exists before the
        // shared one-time step.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            WalletIncreaseFlowHandler component = (WalletIncreaseFlowHandler) generatedComponent();
            CardTransferHubBSH sheet = (CardTransferHubBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater returned by the base class is cloned, so only this sheet's inflation sees
        // the component-aware wrapper.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to Hilt as a delegate, so view models that Hilt does not
        // build keep their old source.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
