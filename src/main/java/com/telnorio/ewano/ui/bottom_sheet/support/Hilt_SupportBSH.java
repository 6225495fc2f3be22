package com.telnorio.ewano.ui.bottom_sheet.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import support.SupportBSHEntryPoint;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;

import y8.b_2;

/**
 * Base for the support sheet. Its component is created lazily, and its context and inflater are
 * wrapped together with this sheet.
 */
public abstract class Hilt_SupportBSH
        extends BaseBottomSheet
        implements b_2 {


    /**
     * Volatile, so threads skipping the lock still read a completely constructed manager.
     */
    public volatile f_2 componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public l_2 componentContextWrapper;

    public boolean contextReady;



    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check under the lock keeps the manager single when first calls
                // race.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.b();
    }




    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when contextReady is set
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = new l_2(super.getContext(), this);
            // Fixed when the wrapper is first made. Lets getContext keep returning the wrapper
            // once the host context is null.
            contextReady = d_2.q(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 contextWrapper = componentContextWrapper;
        // Satisfied on the first attach, or when the wrapper was built for this activity.
        // Reattaching elsewhere fails the check.
        c_2.h(
                contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Ensures the component is resolved at most once, whichever onAttach overload runs first.
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            SupportBSHEntryPoint entryPoint = ((SupportBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only resolved
            SupportBSHEntryPoint entryPoint = ((SupportBSHEntryPoint) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context through a clone, leaving the original inflater as
        // it was.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final w0_2 getDefaultViewModelProviderFactory() {
        return t9.c_2.j(this, super.getDefaultViewModelProviderFactory());
    }
}
