package com.telnorio.ewano.ui.bottom_sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;

import di.MoreButtonClickAction;
import viewmodel.ContractNavigationFactory;
import component.ComponentManagerOwner;

/**
 * Abstract base for AuthorizationVerificationBottomSheet; a concrete subclass must be that type,
 * or the casts in Q and R throw ClassCastException.
 */
public abstract class Hilt_AuthorizationVerificationBottomSheet extends BaseBottomSheet implements ComponentManagerOwner {
    public l_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Must stay volatile so a thread skipping the lock never sees a partly built manager.
     */
    public volatile f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager is created per instance, even under
        // concurrent calls.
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
        // With no base context, null is returned unless the flag was set on an earlier
        // initialization.
        if (super.A() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Runs once; the flag is read from the same base context that the wrapper wraps.
        if (this.contextWrapper == null) {
            this.contextWrapper = new l_2(super.A(), this);
            this.disableGetContextFix = d_2.q(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.G = true;
        l_2 wrapper = this.contextWrapper;
        // Fails if a retained instance is re-attached to a different activity than the one its
        // wrapper holds.
        c_2.h(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Q and R share this flag, so the component is fetched and cast only once per instance.
        if (!this.injected) {
            this.injected = true;
            // the generated component is only null-checked here
            MoreButtonClickAction component = (MoreButtonClickAction) generatedComponent();
            AuthorizationVerificationBottomSheet sheet = (AuthorizationVerificationBottomSheet) this;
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
            MoreButtonClickAction component = (MoreButtonClickAction) generatedComponent();
            AuthorizationVerificationBottomSheet sheet = (AuthorizationVerificationBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.Y(savedInstanceState);
        // Inflated views get the wrapped context, not the plain inflater context.
        return layoutInflaterCloneInContext.cloneInContext(new l_2(layoutInflaterCloneInContext, this));
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.getFragmentFactory(this, super.g());
    }
}
