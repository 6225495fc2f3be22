/*
 * Base class for OnlineShopPLPFragment that runs Hilt field injection when the fragment attaches
 * and then serves a wrapped context. Both onAttach overloads call super, create the wrapper if it
 * is absent, and then inject. Only the Activity overload first checks that a re-attach uses the
 * same activity. Injection fills configSharedUseCase from the singleton component reached through
 * the activity-level component. The wrapper also backs getContext and every inflater this fragment
 * returns.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import app.di.ActivityComponentImpl;
import onlineshop.CardRefundEventCollector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_OnlineShopPLPFragment extends BaseFragment {
    /**
     * Wraps super.getContext() as it was on the first creation, and is never replaced afterwards.
     */
    public ContextWrapper componentManager;
    /**
     * Read only once, on the same call that creates the wrapper. Until then it keeps its default
     * of false.
     */
    public boolean disableGetContext;
    /**
     * Guards inject() so fields are assigned at most once, even across repeated attaches.
     */
    public boolean injected;

    public Hilt_OnlineShopPLPFragment(int i) {
        super(i);
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // generatedComponent() is cast first to this type and then to ActivityComponentImpl to
            // reach singletonComponent.
            CardRefundEventCollector injector = (CardRefundEventCollector) generatedComponent();
            // This cast assumes OnlineShopPLPFragment is the only concrete subclass.
            OnlineShopPLPFragment onlineShopPLPFragment = (OnlineShopPLPFragment) this;
            onlineShopPLPFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A retained fragment re-attached to a new activity trips this and throws
        // IllegalStateException. A null wrapper means the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload has no same-activity check, so its only guards are the null test in
        // createComponentManager and the injected flag.
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapper, so layouts inflated here resolve their context through
        // it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // This returns null while detached unless the flag was read as true, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }
}
