package com.telnorio.ewano.ui.bottom_sheet.car_price;

import carsheet.CarYearSheetEntryPoint;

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
 * Builds its component holder and generated component lazily, at most once per instance, and
 * injects only once.
 */
public abstract class Hilt_CarYearBottomSheet extends BaseBottomSheet implements GeneratedComponentManagerHolder {
    public l_2 componentManager;
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context A() {
        // Null results only from a null base context combined with contextFixNeeded being false;
        // otherwise componentManager is returned.
        if (super.A() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        // Repeated calls do nothing; contextFixNeeded is taken once from the context present when
        // the holder is built.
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
        // Passes when no holder was built yet, or when the existing holder belongs to the same
        // activity.
        c_2.h(
                componentManager == null || f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        // The injected flag is shared with R, so this block runs once, whichever callback comes
        // first.
        if (!injected) {
            injected = true;
            CarYearSheetEntryPoint entryPoint = (CarYearSheetEntryPoint) generatedComponent();
            CarYearBottomSheet thisBottomSheet = (CarYearBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void R(Context context) {
        // The super call runs first, so super.A() is set when the holder is built.
        super.R(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarYearSheetEntryPoint entryPoint = (CarYearSheetEntryPoint) generatedComponent();
            CarYearBottomSheet thisBottomSheet = (CarYearBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.Y(savedInstanceState);
        // A fresh l_2 wraps the inflater each time.
        return superLayoutInflater.cloneInContext(new l_2(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            // Double-checked locking: the volatile field makes the unlocked fast path safe, and
            // the inner check stops a second object from being created.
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
