package com.telnorio.ewano.ui.fragments.car.active_plates;

import cylavan.CylaVanNavEntryPoint;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.l_2;

/**
 * Base for the fragment; attaching wraps the host context and injects dependencies before subclass
 * code sees them.
 */
public abstract class Hilt_CylaVanReportFragment extends BaseFragment {
    public Hilt_CylaVanReportFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public l_2 componentManager;
    public boolean getContextFixDisabled;
    public boolean injectionDone;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 current = this.componentManager;
        // Rejects a second attach to a different activity, since the wrapped context and injected
        // fields are bound to the first one.
        c_2.h(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // With the fix off, a detached fragment reports no context instead of handing back the
        // stale wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a wrapped inflater, so view-level lookups reach this fragment.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    // Wraps the host context once so dependencies resolve through the fragment component.
    public final void initializeComponentContext() {
        // Created once; later attaches keep the first wrapper, which is why the activity check
        // above matters.
        if (this.componentManager == null) {
            this.componentManager = new l_2(super.getContext(), this);
            this.getContextFixDisabled = d_2.q(super.getContext());
        }
    }

    // Field injection from the singleton component; runs only once.
    @Override
    public final void inject() {
        if (this.injectionDone) {
            return;
        }
        // Set before resolving, so a reentrant attach during injection does not inject twice.
        this.injectionDone = true;
        ((CylaVanReportFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) (CylaVanNavEntryPoint) generatedComponent()).singletonComponent.configSharedUseCaseProvider.get();
    }

}
