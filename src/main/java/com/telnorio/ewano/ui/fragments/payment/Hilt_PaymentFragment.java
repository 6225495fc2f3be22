/*
 * Provides PaymentFragment with a ContextWrapper tied to this fragment's component, and injects
 * configSharedUseCase from the singleton provider on attach. The wrapper is built once and
 * returned by getContext, while the inflater gets its own wrapper on each call. inject sets
 * injected110 before fetching the use case, so it runs once per instance even when both onAttach
 * overloads fire.
 */
package com.telnorio.ewano.ui.fragments.payment;

import app.di.ActivityComponentImpl;

import payment.PaymentComponent;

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

public abstract class Hilt_PaymentFragment extends BaseFragment {
    /**
     * Keeps the context captured at first creation; it is not replaced when the fragment
     * reattaches.
     */
    public ContextWrapper componentManager;

    public boolean contextFixDisabled;

    public boolean injected110 = false;

    public Hilt_PaymentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null only when the plain context is null and the fix flag is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected110) {
            injected110 = true;
            PaymentComponent injector = ((PaymentComponent) (this.generatedComponent()));
            PaymentFragment uncheckedCastPaymentFragment = ((PaymentFragment) (this));
            // The provider's result is cast to ConfigSharedUseCase and stored directly in the
            // subclass field.
            uncheckedCastPaymentFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = componentManager;
        // Prevents reuse across activities: a non-null wrapper whose activity differs from this
        // one throws IllegalStateException.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
