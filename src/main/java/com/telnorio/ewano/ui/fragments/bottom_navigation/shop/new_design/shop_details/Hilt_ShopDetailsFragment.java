/*
 * Base class that gives ShopDetailsFragment a wrapped context and injects a single
 * ConfigSharedUseCase from the app-wide component. Attaching first ensures a ContextWrapper exists
 * around the host context, then injects once, guarded by injected14. getContext exposes that
 * stored wrapper, and onGetLayoutInflater clones the inflater around a fresh wrapper tied to this
 * fragment. The stored wrapper and flags are set once and not reset here.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details;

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

import shopdetails.ShopDetailsEntryPoint;

public abstract class Hilt_ShopDetailsFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected14;

    @Override
    public final Context getContext() {
        // Null is returned for an unattached fragment while the fix is on. A disabled fix implies
        // a wrapper already exists, so that wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager12();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // Guards against double injection when onAttach runs more than once.
        if (!this.injected14) {
            this.injected14 = true;
            ShopDetailsEntryPoint shopDetailsEntryPoint = (ShopDetailsEntryPoint) generatedComponent();
            ShopDetailsFragment shopDetailsFragment = (ShopDetailsFragment) this;
            // The entry point is cast to the activity-level component to reach its
            // singletonComponent provider for ConfigSharedUseCase.
            shopDetailsFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) shopDetailsEntryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A wrapper created for activity A fails this check if the fragment is later attached to
        // activity B, throwing IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager12();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Ordering matches the Activity overload: the wrapper is ensured first, then fields are
        // injected.
        ensureComponentManager12();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater's context and this fragment; the
        // stored componentManager is not used here.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager12() {
        // Created once and then reused, so the flag also reflects only the first host context.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ShopDetailsFragment(int i) {
        super(i);
    }
}
