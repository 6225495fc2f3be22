package com.telnorio.ewano.ui.bottom_sheet;

import di.WalletIncreaseFlowHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;

import viewmodel.ContractNavigationFactory;
import component.ComponentManagerOwner;

/**
 * Abstract base for CardTransferHubBSH; a subclass of any other type fails the casts in Q and R
 * with ClassCastException.
 */
public abstract class Hilt_CardTransferHubBSH extends BaseBottomSheet implements ComponentManagerOwner {
    public l_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile keeps unlocked readers from seeing a half-built manager.
     */
    public volatile f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one manager per instance, even under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context A() {
        // Returns null when there is no base context, unless the flag was already set.
        if (super.A() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Runs once; both the wrapper and the flag come from the current base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l_2(super.A(), this);
            this.disableGetContextFix = d_2.q(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.G = true;
        l_2 wrapper = this.contextWrapper;
        // Throws if attached again to a different activity than the wrapped one.
        c_2.h(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Shared with R so the component is cast and checked only once.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            WalletIncreaseFlowHandler component = (WalletIncreaseFlowHandler) generatedComponent();
            CardTransferHubBSH sheet = (CardTransferHubBSH) this;
            component.getClass();
        }
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            WalletIncreaseFlowHandler component = (WalletIncreaseFlowHandler) generatedComponent();
            CardTransferHubBSH sheet = (CardTransferHubBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.Y(savedInstanceState);
        // The wrapped context is passed on to every inflated view.
        return layoutInflaterCloneInContext.cloneInContext(new l_2(layoutInflaterCloneInContext, this));
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.getFragmentFactory(this, super.g());
    }
}
