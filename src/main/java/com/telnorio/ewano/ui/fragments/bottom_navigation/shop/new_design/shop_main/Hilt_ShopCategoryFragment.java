package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main;

import app.di.ActivityComponentImpl;
import di.AppComponent;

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

import shopcategory.ShopCategoryEntryPoint;

import app.image.ImageLoader;

/**
 * Injection base for ShopCategoryFragment; it receives configSharedUseCase and an ImageLoader.
 */
public abstract class Hilt_ShopCategoryFragment extends BaseFragment {
    public l_2 componentManager;
    public boolean disableGetContextFix;
    public boolean injected16;

    @Override
    public final Context getContext() {
        // Returns null instead of a wrapper when detached and the flag is unset.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager14();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // Set first so repeated attaches do not inject again.
        if (!this.injected16) {
            this.injected16 = true;
            ShopCategoryEntryPoint shopCategoryEntryPoint = (ShopCategoryEntryPoint) generatedComponent();
            ShopCategoryFragment shopCategoryFragment = (ShopCategoryFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) shopCategoryEntryPoint;
            AppComponent appComponent = activityComponentImpl.singletonComponent;
            shopCategoryFragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
            // The field is named categoryAdapter, but provider72 supplies an ImageLoader, matching
            // imageUtil in the host fragments.
            shopCategoryFragment.categoryAdapter = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 componentManager = this.componentManager;
        // Retained fragments reattached to another activity fail this check.
        c_2.h(componentManager == null || f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager14();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager14();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the fragment-wrapped context.
        return onGetLayoutInflater.cloneInContext(new l_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager14() {
        if (this.componentManager == null) {
            // Created lazily; the flag is captured alongside it from the same host context.
            this.componentManager = new l_2(super.getContext(), this);
            this.disableGetContextFix = d_2.q(super.getContext());
        }
    }

    public Hilt_ShopCategoryFragment(int i) {
        super(i);
    }
}
