/*
 * Wires ClubDonationReportFragment into Hilt. j0 first checks that any wrapped context belongs to
 * the same activity; j0 and k0 then call injectIfNeeded, which wraps the context from super.F()
 * once and injects through a lazily built component. F returns that wrapper and v0 builds
 * inflaters over a new one, so later lookups go through the same component. q passes the
 * superclass view model factory to Hilt to wrap.
 */
package com.sky.apps.ui.fan_club_services.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import unnamed.ClubDonationReportFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ClubDonationReportFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first injectIfNeeded call. That null state is what tells injectIfNeeded to
     * run, and F returns the field as is, so F yields null before then.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second pass through injectIfNeeded never injects again, not even
     * a nested one.
     */
    public boolean injected = false;

    @Override
    public Context F() {
        return this.componentContext;
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            Context superContext = super.F();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            if (!injected) {
                injected = true;
                ((ClubDonationReportFragmentInjector) generatedComponent()).injectClubDonationReportFragment((ClubDonationReportFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void j0(Activity activity) {
        // mark the attach callback as handled, as the superclass would
        T = true;

        ContextWrapper wrapper = this.componentContext;
        // Throws IllegalStateException when the fragment was already wrapped for a different
        // activity than the one now passed in.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory q() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
