package com.telnorio.ewano.ui.bottom_sheet;

import di.GeneralCardSelectionInjector;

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
 * Abstract base for GeneralCardSelectionBSH; the casts in Q and R throw ClassCastException if a
 * subclass is of another type.
 */
public abstract class Hilt_GeneralCardSelectionBSH extends BaseBottomSheet implements ComponentManagerOwner {
    public l_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so a thread that skips the lock sees either null or a complete manager.
     */
    public volatile f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager, even with concurrent callers.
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
        // Returns null when no base context exists, unless the flag was set earlier.
        if (super.A() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Runs once; the wrapper and flag both come from the current base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l_2(super.A(), this);
            this.disableGetContextFix = d_2.q(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.G = true;
        l_2 wrapper = this.contextWrapper;
        // Throws when reattached to a different activity than the wrapped one.
        c_2.h(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is shared with R so the component is fetched once.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            GeneralCardSelectionInjector component = (GeneralCardSelectionInjector) generatedComponent();
            GeneralCardSelectionBSH sheet = (GeneralCardSelectionBSH) this;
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
            GeneralCardSelectionInjector component = (GeneralCardSelectionInjector) generatedComponent();
            GeneralCardSelectionBSH sheet = (GeneralCardSelectionBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.Y(savedInstanceState);
        // The clone passes the wrapped context to inflated views.
        return layoutInflaterCloneInContext.cloneInContext(new l_2(layoutInflaterCloneInContext, this));
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.getFragmentFactory(this, super.g());
    }
}
