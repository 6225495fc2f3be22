/*
 * On attach, wraps FaqFragment's context in a ContextWrapper linked to this fragment and assigns
 * configSharedUseCase once from the singleton component. Both attach paths run
 * createComponentManager and then inject. The Activity overload also checks that any earlier
 * wrapper belongs to the same activity. getContext and the layout inflater expose the wrapper
 * rather than the raw host context.
 */
package com.telnorio.ewano.ui.fragments.other.faq;

import app.di.ActivityComponentImpl;

import faq.FaqComponent;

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

public abstract class Hilt_FaqFragment extends BaseFragment {
    public ContextWrapper componentManager;

    public boolean contextFixDisabled;

    /**
     * True after the first inject, so reattaching does not fetch the use case again.
     */
    public boolean injected107 = false;

    public Hilt_FaqFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        // The null check makes this idempotent, so getContext and both onAttach paths may call it
        // in any order.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected107) {
            injected107 = true;
            // The component is cast to FaqComponent and then to ActivityComponentImpl to read its
            // singletonComponent provider.
            FaqComponent injector = ((FaqComponent) (this.generatedComponent()));
            FaqFragment uncheckedCastFaqFragment = ((FaqFragment) (this));
            uncheckedCastFaqFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = componentManager;
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path has no same-activity check before creating the
        // wrapper.
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, separate from componentManager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
