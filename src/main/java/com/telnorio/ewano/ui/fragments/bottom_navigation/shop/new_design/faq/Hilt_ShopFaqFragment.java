/*
 * Base class that gives ShopFaqFragment a wrapped context and its one injected dependency, a
 * ConfigSharedUseCase from the app-wide component. On attach, ensureComponentManager11 wraps the
 * host context once and inject fills the field once. getContext returns the stored wrapper, and
 * the layout inflater is cloned around a wrapper built from this fragment. Neither the wrapper nor
 * injected13 is cleared in this class.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq;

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

import shopfaq.ShopFaqFragmentEntryPoint;

public abstract class Hilt_ShopFaqFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected13;

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no host context, unless the fix is disabled. That
        // flag is set only alongside the wrapper, so the kept wrapper is returned in that case.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager11();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // The flag is set before the lookup, so injection is attempted once per instance.
        if (!this.injected13) {
            this.injected13 = true;
            ShopFaqFragmentEntryPoint shopFaqFragmentEntryPoint = (ShopFaqFragmentEntryPoint) generatedComponent();
            ShopFaqFragment shopFaqFragment = (ShopFaqFragment) this;
            // Only configSharedUseCase is injected here, taken from the singletonComponent held by
            // the activity-level component.
            shopFaqFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) shopFaqFragmentEntryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Rejects reuse of this instance with a second activity: a wrapper whose activity differs
        // from the incoming one throws IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager11();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload but without the activity check; repeated calls are
        // no-ops because of the null and flag guards.
        ensureComponentManager11();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper that carries this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager11() {
        // Runs its body once per instance; super.getContext() is the host context only once attach
        // has begun.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ShopFaqFragment(int i) {
        super(i);
    }
}
