/*
 * Serves as the base class for TopUpFragment. On attach, it wraps the host context once and fills
 * the subclass's configSharedUseCase from the singleton component. Both onAttach overloads run the
 * base attach, then createComponentManager, then inject, so the wrapper exists before injection.
 * After that, getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw host
 * one.
 */
package com.telnorio.ewano.ui.fragments.topup;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import app.topup.TopUpFragmentComponentBuilder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_TopUpFragment extends BaseFragment
{
    /**
     * Set before the lookup in inject. A repeat attach therefore never injects again, and a lookup
     * that throws is not retried.
     */
    public boolean injected;
    /**
     * Built once by createComponentManager and kept for the instance's life. getContext returns it
     * instead of the host context.
     */
    public ContextWrapper componentManager;
    public boolean hasHiltContext;

    public Hilt_TopUpFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns null only while the host context is absent and hasHiltContext is false. Otherwise it
     * builds the wrapper if needed and returns it.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.createComponentManager();
        return this.componentManager;
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Pull the shared config use case from the generated component
            final TopUpFragmentComponentBuilder builder = (TopUpFragmentComponentBuilder)this.generatedComponent();
            ((TopUpFragment)this).configSharedUseCase = (ConfigSharedUseCase)((ActivityComponentImpl)builder).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // On a repeat attach, the stored wrapper must resolve to this same activity. If it
        // resolves to another one, the check fails with the message before the wrapper or the
        // injected state is touched.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.createComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new ContextWrapper. Nothing here caches it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
