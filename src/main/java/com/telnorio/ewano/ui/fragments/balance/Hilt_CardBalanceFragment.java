package com.telnorio.ewano.ui.fragments.balance;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;

import app.balance.CardBalanceFragmentEntryPoint;

/**
 * Base for the card balance screen. It wraps the context and inflater, and fills
 * configSharedUseCase once on attach.
 */
public abstract class Hilt_CardBalanceFragment
        extends BaseFragment {

    public l_2 componentContextWrapper;

    public boolean injected;
    public boolean contextReady;

    /**
     * The layout id is passed straight to BaseFragment.
     */
    public Hilt_CardBalanceFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when contextReady is set
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = new l_2(super.getContext(), this);
            contextReady = d_2.q(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 contextWrapper = componentContextWrapper;
        c_2.h(
                contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // The wrapper must exist before inject, so the component is resolved with a context in
        // place.
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // Keeps configSharedUseCase assigned only once, although both onAttach overloads call
        // inject.
        if (!injected) {
            injected = true;
            CardBalanceFragmentEntryPoint entryPoint = ((CardBalanceFragmentEntryPoint) generatedComponent());
            CardBalanceFragment fragment = ((CardBalanceFragment) this);
            // Taken from the singleton component's provider, so it is ready before the fragment
            // creates its view.
            fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the wrapped context instead of the bare host context.
        return inflater.cloneInContext(new l_2(inflater, this));
    }
}
