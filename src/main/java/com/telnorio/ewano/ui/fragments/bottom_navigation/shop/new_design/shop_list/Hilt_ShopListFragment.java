/*
 * Base class that gives ShopListFragment a wrapped context and injects its ConfigSharedUseCase
 * from the app-wide component. Attach builds a single ContextWrapper over the host context, stores
 * it, and then runs a one-time injection guarded by injected15. getContext hands out that stored
 * wrapper, and inflated views get an inflater cloned around a wrapper for this fragment. None of
 * this state is cleared on detach in this class.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import shoplist.ShopListEntryPoint;

public abstract class Hilt_ShopListFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected15;

    @Override
    public final Context getContext() {
        // While unattached and with the fix active, the result is null. With the fix disabled, the
        // stored wrapper from the earlier attach is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager13();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // Set-once flag: later calls skip the provider lookup entirely.
        if (!this.injected15) {
            this.injected15 = true;
            ShopListEntryPoint shopListEntryPoint = (ShopListEntryPoint) generatedComponent();
            ShopListFragment shopListFragment = (ShopListFragment) this;
            // The ConfigSharedUseCase comes from the app-wide component reached via the
            // activity-level component.
            shopListFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) shopListEntryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Fails with IllegalStateException when the existing wrapper's activity is not the one now
        // attaching, so this instance cannot move between activities.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager13();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity comparison on this path; the set-once guards make repeated calls harmless.
        ensureComponentManager13();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater's own context on each call.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager13() {
        // The null check means only the first attach's host context is wrapped and used for the
        // flag.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ShopListFragment(int i) {
        super(i);
    }
}
