/*
 * Injects dependencies into CampaignBalanceBannerFragment through Hilt: attaching wraps the host
 * context in a fragment-component wrapper, then fills two fields from the singleton component.
 * getContext and onGetLayoutInflater hand out wrappers instead of the raw host context, so
 * injected types resolve through this fragment.
 */
package com.telnorio.ewano.ui.fragments.campaign_score;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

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

import app.image.ImageLoader;

import campaign.CaptionState;

public abstract class Hilt_CampaignBalanceBannerFragment extends BaseFragment {
    public Hilt_CampaignBalanceBannerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Null until initializeComponentContext first runs; after that the same wrapper is kept and
     * returned by getContext.
     */
    public ContextWrapper componentManager;
    public boolean getContextFixDisabled;
    public boolean injectionDone;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentManager;
        // Throws if the fragment is reattached to a different activity than the one its stored
        // wrapper came from; a first attach passes because the wrapper is still null.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach may itself call the Activity overload, so the null check and
        // injectionDone keep that second pass from re-wrapping or re-injecting.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null and getContextFixDisabled is still false, so
        // callers get null rather than a wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the host context once so dependencies resolve through the fragment component.
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection from the singleton component; runs only once.
    @Override
    public final void inject() {
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        // Fails with ClassCastException unless this object is a CampaignBalanceBannerFragment.
        CampaignBalanceBannerFragment campaignBalanceBannerFragment = (CampaignBalanceBannerFragment) this;
        AppComponent appComponent = ((ActivityComponentImpl) (CaptionState) generatedComponent()).singletonComponent;
        campaignBalanceBannerFragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
        // balanceCallback receives the instance supplied by imageLoaderProvider.
        campaignBalanceBannerFragment.balanceCallback = (ImageLoader) appComponent.imageLoaderProvider.get();
    }

}
