/*
 * Injects configSharedUseCase into CreditAddressRecordFragment through Hilt and binds its context
 * to the fragment. Each onAttach overload first builds the shared ContextWrapper with
 * componentManager() and then calls inject(). The wrapper null check and the injected flag let
 * each step run only once per instance. getContext and onGetLayoutInflater return wrapped contexts
 * instead of the host context directly.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import addressrecord.CreditAddressRecordFragmentComponent;
import app.di.ActivityComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CreditAddressRecordFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless the flag read at first attach disables the fix; in
        // that case the cached wrapper still comes back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        componentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            CreditAddressRecordFragmentComponent component = (CreditAddressRecordFragmentComponent) generatedComponent();
            ((CreditAddressRecordFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentComponentManager = componentManager;
        // Fails when the fragment is attached again to a different activity
        Preconditions.checkState(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        componentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        componentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper from the inflater rather than returning the cached
        // componentManager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void componentManager() {
        // Only the first call creates the wrapper, after super.onAttach has set the host; the
        // wrapper and flag from it are kept.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * contentLayoutId goes straight to BaseFragment.
     */
    public Hilt_CreditAddressRecordFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
