/*
 * Injects configSharedUseCase into CreditFaqFragment through Hilt and wraps its context so it is
 * bound to the fragment. Each onAttach overload creates the shared ContextWrapper through
 * componentManager() and then calls inject(). Both steps run only once per instance, kept so by
 * the null wrapper check and the injected flag. getContext and onGetLayoutInflater return wrapped
 * contexts, not the bare host context.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import creditfaq.CreditFaqFragmentComponent;
import app.di.ActivityComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_CreditFaqFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned when unattached unless the flag read at first attach disables the fix;
        // in that case the cached wrapper is returned.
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
            CreditFaqFragmentComponent component = (CreditFaqFragmentComponent) generatedComponent();
            ((CreditFaqFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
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
        // The inflater is wrapped again on each call; the cached componentManager is not reused
        // here.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void componentManager() {
        // Only the first call builds the wrapper, after super.onAttach has set the host; later
        // calls keep it and the flag.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * contentLayoutId passes straight through to BaseFragment.
     */
    public Hilt_CreditFaqFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
