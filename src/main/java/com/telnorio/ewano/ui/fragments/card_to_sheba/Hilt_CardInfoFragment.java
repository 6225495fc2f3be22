/*
 * Gives the card-to-sheba card info fragment its injected ConfigSharedUseCase. When it is
 * attached, it lazily creates a fragment-bound context wrapper, confirms the host activity has not
 * changed, and then sets the subclass field once from the singleton component's provider. Callers
 * of getContext and of the layout inflater receive wrapped contexts, so the subclass always sees
 * the injection-aware context.
 */
package com.telnorio.ewano.ui.fragments.card_to_sheba;

import app.di.ActivityComponentImpl;

import app.garlenex.CardInfoEntryPoint;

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

public abstract class Hilt_CardInfoFragment extends BaseFragment {
    /**
     * Created on first need from super.getContext(); later calls return this same instance.
     */
    public ContextWrapper componentManager;
    /**
     * Value of isFragmentGetContextFixDisabled for the first host context, used by getContext to
     * decide what to return once the host context is null.
     */
    public boolean contextFixEnabled;
    public boolean injected;

    public Hilt_CardInfoFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Without a host context, the wrapper is only returned when the flag is set
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Runs before the wrapper is created or reused: a first attach passes, and an attach to a
        // different activity than the stored wrapper's fails.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Guard flag so the second onAttach overload, or any later attach, does not refetch
            // configSharedUseCase.
            this.injected = true;
            CardInfoEntryPoint entryPoint = (CardInfoEntryPoint) generatedComponent();
            CardInfoFragment fragment = (CardInfoFragment) this;
            // Casting this to CardInfoFragment means a different subclass would throw
            // ClassCastException before the field is set.
            fragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) entryPoint).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the inflater, so views inflated from it see this
        // fragment's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
