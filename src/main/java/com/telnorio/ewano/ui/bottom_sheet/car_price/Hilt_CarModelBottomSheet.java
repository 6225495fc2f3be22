package com.telnorio.ewano.ui.bottom_sheet.car_price;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet;

import carsheet.CarModelSheetEntryPoint;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;
import hilt.GeneratedComponentManagerHolder;
import viewmodel.ContractNavigationFactory;

/**
 * This class builds its component holder and generated component lazily, once per instance, and
 * injects at most once.
 */
public abstract class Hilt_CarModelBottomSheet extends BaseBottomSheet implements GeneratedComponentManagerHolder {
    public l_2 componentManager;
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context A() {
        // Null is returned only when the base context is null and contextFixNeeded is false;
        // otherwise the lazily built componentManager is returned.
        if (super.A() == null && !contextFixNeeded) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        // Only the first call does any work; contextFixNeeded reflects the context at that moment
        // and is never recomputed here.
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
        // Passes when no holder was built yet, or when the existing one belongs to the same
        // activity.
        c_2.h(
                componentManager == null || f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        createComponentManager();
        // The injected flag is shared with R, so injection happens once, whichever callback runs
        // first.
        if (!injected) {
            injected = true;
            CarModelSheetEntryPoint entryPoint = (CarModelSheetEntryPoint) generatedComponent();
            CarModelBottomSheet thisBottomSheet = (CarModelBottomSheet) this;
            // Nothing to inject; the call only null-checks the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final void R(Context context) {
        // The super call must run before the holder is built, so super.A() is set by then.
        super.R(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            CarModelSheetEntryPoint entryPoint = (CarModelSheetEntryPoint) generatedComponent();
            CarModelBottomSheet thisBottomSheet = (CarModelBottomSheet) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.Y(savedInstanceState);
        // A new l_2 wraps the inflater on every call.
        return superLayoutInflater.cloneInContext(new l_2(superLayoutInflater, this));
    }

    /**
     * Returns the generated component used to inject dependencies using Hilt.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            // Double-checked locking: the volatile read avoids locking after creation, and the
            // recheck under the lock keeps it to one instance.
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
