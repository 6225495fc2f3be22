package com.telnorio.ewano.ui.bottom_sheet;

import di.EnterVoucherSerialInjector;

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
 * Abstract base for EnterVoucherSerialBottomSheet; if a subclass is another type, the casts in Q
 * and R throw ClassCastException.
 */
public abstract class Hilt_EnterVoucherSerialBottomSheet extends BaseBottomSheet implements ComponentManagerOwner {
    public l_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile ensures readers outside the lock see the manager only once it is fully constructed.
     */
    public volatile f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created at most once per instance.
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
        // Returns null while detached from a base context, unless the flag was set before.
        if (super.A() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // First call only; the flag is derived from the same base context the wrapper uses.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l_2(super.A(), this);
            this.disableGetContextFix = d_2.q(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.G = true;
        l_2 wrapper = this.contextWrapper;
        // Throws if this instance is attached to a different activity than before.
        c_2.h(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Q and R both test this flag, so injection runs a single time.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            EnterVoucherSerialInjector component = (EnterVoucherSerialInjector) generatedComponent();
            EnterVoucherSerialBottomSheet sheet = (EnterVoucherSerialBottomSheet) this;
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
            EnterVoucherSerialInjector component = (EnterVoucherSerialInjector) generatedComponent();
            EnterVoucherSerialBottomSheet sheet = (EnterVoucherSerialBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.Y(savedInstanceState);
        // The clone carries the wrapped context into inflated views.
        return layoutInflaterCloneInContext.cloneInContext(new l_2(layoutInflaterCloneInContext, this));
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.getFragmentFactory(this, super.g());
    }
}
