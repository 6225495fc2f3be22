/*
 * Injects configSharedUseCase into CreditInstallmentFragment through Hilt and gives the fragment a
 * context bound to it. Each onAttach overload first builds the shared ContextWrapper with
 * componentManager() and then runs inject(). Each step happens only once per instance, guarded by
 * the null wrapper and the injected flag. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host context.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import billdetail.CreditInstallmentFragmentComponent;
import app.di.ActivityComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CreditInstallmentFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while unattached unless the flag read at first attach turns the fix off; in
        // that case the cached wrapper is still returned.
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
            // Casting this requires CreditInstallmentFragment to be the concrete subclass; the use
            // case comes from the singleton component's provider.
            CreditInstallmentFragmentComponent component = (CreditInstallmentFragmentComponent) generatedComponent();
            ((CreditInstallmentFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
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
        // A new wrapper is built from the inflater on each call instead of reusing the cached
        // componentManager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void componentManager() {
        // Built only on the first call, after super.onAttach has set the host; later calls keep
        // the first wrapper and flag.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * contentLayoutId passes unchanged to BaseFragment.
     */
    public Hilt_CreditInstallmentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
