package com.telnorio.ewano.ui.bottom_sheet.car_price;

import carsheet.CarTypeSheetEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;
import hilt.GeneratedComponentManagerHolder;
import viewmodel.ContractNavigationFactory;

/**
 * Each instance builds its component holder and generated component on demand, at most once, and
 * injects at most once.
 */
public abstract class Hilt_CarTypeBottomSheet extends BaseBottomSheet implements GeneratedComponentManagerHolder {
    public l_2 componentManager;
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context A() {
        // Returns null only when both the base context is null and contextFixNeeded is false;
        // otherwise it returns componentManager, built on first use.
        if (super.A() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        // Only the first call builds the holder; contextFixNeeded is fixed from that call's
        // context.
        if (componentManager == null) {
            componentManager = new l_2(super.A(), this);
            contextFixNeeded = d_2.q(super.A());
        }
    }

    public boolean contextFixNeeded;

    @Override
    public final void Q(Activity activity) {
        G = true;
        l_2 componentManager = this.componentManager;
        // Passes when no holder exists yet, or when the existing holder belongs to this same
        // activity.
        c_2.h(
                componentManager == null || f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        // The injected flag is shared with R, so injection runs once no matter which callback
        // comes first.
        if (!injected) {
            injected = true;
            CarTypeSheetEntryPoint entryPoint = (CarTypeSheetEntryPoint) generatedComponent();
            CarTypeBottomSheet thisBottomSheet = (CarTypeBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void R(Context context) {
        // The super call comes first so super.A() is set before the holder is built.
        super.R(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarTypeSheetEntryPoint entryPoint = (CarTypeSheetEntryPoint) generatedComponent();
            CarTypeBottomSheet thisBottomSheet = (CarTypeBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.Y(savedInstanceState);
        // Each call creates a new l_2 around the inflater.
        return superLayoutInflater.cloneInContext(new l_2(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            // Double-checked locking on a volatile field: once set, there is no locking, and the
            // recheck under the lock keeps creation to one.
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new f_2(this);
                }
            }
        }
        return generatedComponent.b();
    }

    @Override
    public final w0_2 g() {
        return ContractNavigationFactory.createViewModelFactory(this, super.g());
    }
}
