package com.telnorio.ewano.ui.bottom_sheet;

import di.VellaRelUiStateCollector;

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
 * Abstract base for CardTransferPDPConfirmationBSH; the casts in Q and R throw ClassCastException
 * if a subclass is of another type.
 */
public abstract class Hilt_CardTransferPDPConfirmationBSH extends BaseBottomSheet implements ComponentManagerOwner {
    public l_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile is needed so threads outside the lock see a fully built manager or null.
     */
    public volatile f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures a single manager per instance, even under concurrent
        // calls.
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
        // Returns null if there is no base context and the flag is unset.
        if (super.A() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Built once; later base-context changes do not rebuild the wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l_2(super.A(), this);
            this.disableGetContextFix = d_2.q(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.G = true;
        l_2 wrapper = this.contextWrapper;
        // Guards against re-attaching this instance to a different activity.
        c_2.h(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // One flag covers both Q and R, so injection runs only on the first of them.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            VellaRelUiStateCollector component = (VellaRelUiStateCollector) generatedComponent();
            CardTransferPDPConfirmationBSH sheet = (CardTransferPDPConfirmationBSH) this;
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
            VellaRelUiStateCollector component = (VellaRelUiStateCollector) generatedComponent();
            CardTransferPDPConfirmationBSH sheet = (CardTransferPDPConfirmationBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.Y(savedInstanceState);
        // Inflation uses the wrapped context, so views resolve through it.
        return layoutInflaterCloneInContext.cloneInContext(new l_2(layoutInflaterCloneInContext, this));
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.getFragmentFactory(this, super.g());
    }
}
