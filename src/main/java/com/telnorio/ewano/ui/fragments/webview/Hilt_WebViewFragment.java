/*
 * Base for the web view fragment that connects dependency injection to the fragment lifecycle. On
 * attach, ensureComponentManager wraps the host context once, and inject then copies a
 * ConfigSharedUseCase from the component's singleton provider into the WebViewFragment subclass.
 * getContext and onGetLayoutInflater both hand out that wrapper instead of the raw context, so
 * lookups and inflated views go through it. The componentManager, disableGetContextFix and
 * injected fields are set on the first attach and kept afterwards.
 */
package com.telnorio.ewano.ui.fragments.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.ActivityComponentImpl;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_WebViewFragment extends BaseFragment {
    public ContextWrapper componentManager;

    public boolean disableGetContextFix;

    public boolean injected;

    @Override
    public final Context getContext() {
        // When the fragment has no host context and the flag read in ensureComponentManager is
        // false, null is returned instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so later onAttach calls skip injection; the cast
            // below requires that this instance is a WebViewFragment.
            injected = true;
            WebViewFragmentComponent component = (WebViewFragmentComponent) generatedComponent();
            ((WebViewFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper l_ = componentManager;
        // Throws if an earlier attach built the wrapper around a different activity, because the
        // wrapper is created only once and would keep pointing at the first one.
        Preconditions.checkState(l_ == null || FragmentComponentManager.findActivity(l_) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context wraps the inflater's, so views created for
        // this fragment see the wrapper and not the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_WebViewFragment(int layoutId) {
        super(layoutId);
    }

    public final void ensureComponentManager() {
        // Runs only once; both fields are taken from the host context at the moment of the first
        // call.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
