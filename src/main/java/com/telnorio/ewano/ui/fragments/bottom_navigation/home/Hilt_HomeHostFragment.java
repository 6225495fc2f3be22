/*
 * Base class that gives HomeHostFragment a wrapped context and its dependencies. On attach it
 * builds one ContextWrapper around the host context and stores it in componentManager. It then
 * copies a ConfigSharedUseCase and an ImageLoader from the app-wide component into the subclass's
 * fields. getContext returns this wrapper instead of the raw host context. The wrapper, the flag
 * read with it and the injected flag are each set once and never cleared here, so a later attach
 * reuses them.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.home;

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

import homehost.HomeHostEntryPoint;

public abstract class Hilt_HomeHostFragment extends BaseFragment {
    public ContextWrapper componentManager;
    /**
     * Read from the host context when the wrapper is first built; false until then.
     */
    public boolean disableGetContextFix;
    public boolean injected11;

    public Hilt_HomeHostFragment(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // Before any attach, super.getContext() is null and this flag is still false, so callers
        // get null. Only when the fix is disabled does a detached fragment fall through and get
        // the wrapper kept from its last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager9();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // Makes injection run at most once per instance, so if both onAttach overloads run for one
        // attach, the second call does nothing.
        if (!this.injected11) {
            this.injected11 = true;
            HomeHostEntryPoint homeHostEntryPoint = (HomeHostEntryPoint) generatedComponent();
            HomeHostFragment homeHostFragment = (HomeHostFragment) this;
            // The object from generatedComponent() is cast to the activity-level component, whose
            // singletonComponent field holds the app-wide providers.
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) homeHostEntryPoint;
            AppComponent appComponent = activityComponentImpl.singletonComponent;
            homeHostFragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
            homeHostFragment.imageUtil = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity. For example, after attaching to activity A and then to B, findActivity returns
        // A, A != B, and the check fails.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Called after super.onAttach, so super.getContext() already returns the host context.
        ensureComponentManager9();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no same-activity check; it relies on the set-once wrapper and the
        // injected flag.
        ensureComponentManager9();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around an ContextWrapper built from this fragment, so inflated views see it
        // rather than the raw host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager9() {
        // Builds the wrapper only on the first call, so a later attach keeps the first host's
        // wrapper and flag.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
