/*
 * Base class that gives ShopCategoryFragment a wrapped context and two dependencies, a
 * ConfigSharedUseCase and an ImageLoader from the app-wide component. On attach,
 * ensureComponentManager14 wraps the host context once and stores it. inject then fills the
 * subclass's fields once, guarded by injected16. getContext returns the stored wrapper, and
 * onGetLayoutInflater clones the inflater around a wrapper for this fragment. The wrapper and
 * flags are never cleared here, so a reattach reuses them.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main;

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

import shopcategory.ShopCategoryEntryPoint;

import app.image.ImageLoader;

public abstract class Hilt_ShopCategoryFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected16;

    @Override
    public final Context getContext() {
        // Unattached with the fix active gives null. Because the flag is only set together with
        // the wrapper, a disabled fix always falls through to the existing wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager14();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // Once true, later attaches do not overwrite configSharedUseCase or imageLoader.
        if (!this.injected16) {
            this.injected16 = true;
            ShopCategoryEntryPoint shopCategoryEntryPoint = (ShopCategoryEntryPoint) generatedComponent();
            ShopCategoryFragment shopCategoryFragment = (ShopCategoryFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) shopCategoryEntryPoint;
            // singletonComponent is the app-wide component held by the activity-level component
            // that generatedComponent() returns.
            AppComponent appComponent = activityComponentImpl.singletonComponent;
            shopCategoryFragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
            // provider72 supplies the ImageLoader that the fragment injects as imageLoader.
            shopCategoryFragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException when an earlier wrapper's activity differs from this one. A
        // first attach always passes because componentManager is still null.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager14();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Without the activity check, this overload still ensures the wrapper before injection.
        ensureComponentManager14();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a wrapper carrying this fragment; it is rebuilt on every call.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager14() {
        // Wraps only the first host context seen, and reads the flag from that same context.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ShopCategoryFragment(int i) {
        super(i);
    }
}
