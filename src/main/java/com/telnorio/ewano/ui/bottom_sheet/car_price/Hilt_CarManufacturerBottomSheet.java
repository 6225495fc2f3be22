package com.telnorio.ewano.ui.bottom_sheet.car_price;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import carsheet.CarManufacturerSheetEntryPoint;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;
import hilt.GeneratedComponentManagerHolder;
import viewmodel.ContractNavigationFactory;

/**
 * Each instance keeps one component holder and one generated component, and runs its injection
 * block at most once.
 */
public abstract class Hilt_CarManufacturerBottomSheet extends BaseBottomSheet implements GeneratedComponentManagerHolder {
    public l_2 componentManager;
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context A() {
        // This yields null only if the base context is null and contextFixNeeded is false; in
        // every other case it returns componentManager, building it first if needed.
        if (super.A() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        // Safe to call repeatedly: only the first call creates the holder and records
        // contextFixNeeded from the context of that moment.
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
        // The condition holds when no holder exists yet, or when the existing holder belongs to
        // this same activity.
        c_2.h(
                componentManager == null || f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        // The injected flag is shared with R, so this block runs only once, whichever callback
        // arrives first.
        if (!injected) {
            injected = true;
            CarManufacturerSheetEntryPoint entryPoint = (CarManufacturerSheetEntryPoint) generatedComponent();
            CarManufacturerBottomSheet thisBottomSheet = (CarManufacturerBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void R(Context context) {
        // The super call comes first so that super.A() is already set when the holder is built.
        super.R(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarManufacturerSheetEntryPoint entryPoint = (CarManufacturerSheetEntryPoint) generatedComponent();
            CarManufacturerBottomSheet thisBottomSheet = (CarManufacturerBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.Y(savedInstanceState);
        // Every call wraps a fresh l_2 around the inflater.
        return superLayoutInflater.cloneInContext(new l_2(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            // Double-checked locking: the volatile field makes the unlocked read safe, and
            // rechecking under the lock keeps creation to a single instance.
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
