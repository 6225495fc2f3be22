package com.telnorio.ewano.ui.bottom_sheet.car_price;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import carsheet.CarColorSheetEntryPoint;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;
import hilt.GeneratedComponentManagerHolder;
import viewmodel.ContractNavigationFactory;

/**
 * Each instance builds its component holder and generated component at most once and runs the
 * injection block at most once.
 */
public abstract class Hilt_CarColorBottomSheet extends BaseBottomSheet implements GeneratedComponentManagerHolder {
    public l_2 componentManager;
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context A() {
        // Returns null only when there is no base context and contextFixNeeded is false; otherwise
        // it returns the lazily built componentManager.
        if (super.A() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        // Idempotent: only the first call builds the holder and sets contextFixNeeded from the
        // context seen at that moment.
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
        // Passes when nothing was built yet, or when the existing holder belongs to the same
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
            CarColorSheetEntryPoint entryPoint = (CarColorSheetEntryPoint) generatedComponent();
            CarColorBottomSheet thisBottomSheet = (CarColorBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void R(Context context) {
        // The super call runs before the holder is built, so super.A() is available.
        super.R(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarColorSheetEntryPoint entryPoint = (CarColorSheetEntryPoint) generatedComponent();
            CarColorBottomSheet thisBottomSheet = (CarColorBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.Y(savedInstanceState);
        // Each call wraps a new l_2 around the inflater.
        return superLayoutInflater.cloneInContext(new l_2(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // object, and the second check under the lock stops two threads from each creating
            // one.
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
