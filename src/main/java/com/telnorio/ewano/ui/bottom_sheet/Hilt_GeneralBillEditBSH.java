package com.telnorio.ewano.ui.bottom_sheet;

import di.InvoiceNavigation;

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
 * Abstract base for GeneralBillEditBSH; a subclass of any other type fails the casts in Q and R
 * with ClassCastException.
 */
public abstract class Hilt_GeneralBillEditBSH extends BaseBottomSheet implements ComponentManagerOwner {
    public l_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile is required for the unlocked first check to be correct.
     */
    public volatile f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds only one manager per instance.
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
        // Initialized once; later calls reuse the same wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l_2(super.A(), this);
            this.disableGetContextFix = d_2.q(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.G = true;
        l_2 wrapper = this.contextWrapper;
        // Rejects attachment to an activity other than the one already wrapped.
        c_2.h(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The shared flag prevents Q and R from both injecting.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            InvoiceNavigation component = (InvoiceNavigation) generatedComponent();
            GeneralBillEditBSH sheet = (GeneralBillEditBSH) this;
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
            InvoiceNavigation component = (InvoiceNavigation) generatedComponent();
            GeneralBillEditBSH sheet = (GeneralBillEditBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.Y(savedInstanceState);
        // Inflated views resolve resources through the wrapped context.
        return layoutInflaterCloneInContext.cloneInContext(new l_2(layoutInflaterCloneInContext, this));
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.getFragmentFactory(this, super.g());
    }
}
