package com.telnorio.ewano.ui.bottom_sheet;

import di.CharityIntentionInjector;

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
 * Abstract base for CharityIntentionBSH; a subclass that is not that type breaks the casts in Q
 * and R with ClassCastException.
 */
public abstract class Hilt_CharityIntentionBSH extends BaseBottomSheet implements ComponentManagerOwner {
    public l_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile makes the unlocked null check safe for double-checked locking.
     */
    public volatile f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        // Only the first caller inside the lock constructs the manager.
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
        // Returns null when there is no base context, unless the flag is set.
        if (super.A() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // One-time setup; the flag is computed alongside the wrapper from the same base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l_2(super.A(), this);
            this.disableGetContextFix = d_2.q(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.G = true;
        l_2 wrapper = this.contextWrapper;
        // Throws if a retained instance comes back under another activity.
        c_2.h(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Guarded so Q followed by R does not inject twice.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            CharityIntentionInjector component = (CharityIntentionInjector) generatedComponent();
            CharityIntentionBSH sheet = (CharityIntentionBSH) this;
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
            CharityIntentionInjector component = (CharityIntentionInjector) generatedComponent();
            CharityIntentionBSH sheet = (CharityIntentionBSH) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.Y(savedInstanceState);
        // Inflated views receive the wrapped context.
        return layoutInflaterCloneInContext.cloneInContext(new l_2(layoutInflaterCloneInContext, this));
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.getFragmentFactory(this, super.g());
    }
}
