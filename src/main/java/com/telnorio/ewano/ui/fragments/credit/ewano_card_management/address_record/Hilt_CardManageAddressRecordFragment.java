/*
 * Supplies CardManageAddressRecordFragment with configSharedUseCase through Hilt and with a
 * context bound to the fragment. Either onAttach overload builds the shared ContextWrapper via
 * componentManager() before running inject(), so the wrapper exists before injection. The null
 * wrapper check and the injected flag keep each step to once per instance. getContext and
 * onGetLayoutInflater give out wrapped contexts in place of the host context.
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

import addressrecord.CardManageAddressRecordFragmentComponent;
import app.di.ActivityComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CardManageAddressRecordFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While unattached this returns null, unless the flag read at first attach turns the fix
        // off; then the cached wrapper is returned.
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
            CardManageAddressRecordFragmentComponent component = (CardManageAddressRecordFragmentComponent) generatedComponent();
            ((CardManageAddressRecordFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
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
        // A new wrapper is built around the inflater on every call instead of using the cached
        // componentManager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void componentManager() {
        // Built only on the first call, after super.onAttach has set the host; later calls keep
        // that wrapper and the flag.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * contentLayoutId is passed unchanged to BaseFragment.
     */
    public Hilt_CardManageAddressRecordFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
