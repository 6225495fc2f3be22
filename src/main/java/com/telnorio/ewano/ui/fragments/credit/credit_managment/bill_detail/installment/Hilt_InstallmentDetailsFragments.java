/*
 * Fills configSharedUseCase on InstallmentDetailsFragments through Hilt and supplies a context
 * tied to this fragment. Both onAttach overloads call componentManager() before inject(), so the
 * ContextWrapper exists before injection runs. The wrapper field and the injected flag make each
 * step run only once per instance. getContext and onGetLayoutInflater then return wrapped contexts
 * rather than the host context itself.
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

import billdetail.InstallmentDetailsFragmentComponent;
import app.di.ActivityComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_InstallmentDetailsFragments extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When no host is attached, null is returned unless the flag read at first attach disables
        // the fix; then the cached wrapper comes back instead.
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
            InstallmentDetailsFragmentComponent component = (InstallmentDetailsFragmentComponent) generatedComponent();
            ((InstallmentDetailsFragments) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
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
        // Each call wraps the inflater anew rather than reusing the cached componentManager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void componentManager() {
        // Runs only on the first call, after super.onAttach has set the host; the wrapper and flag
        // from that call are kept.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * contentLayoutId is handed straight to BaseFragment.
     */
    public Hilt_InstallmentDetailsFragments(int contentLayoutId) {
        super(contentLayoutId);
    }
}
