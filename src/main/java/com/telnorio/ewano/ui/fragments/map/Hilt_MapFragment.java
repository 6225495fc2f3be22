/*
 * Gives MapFragment a context wrapper tied to its own component, and fills its configSharedUseCase
 * field from the singleton provider when it attaches. Both onAttach overloads build the wrapper
 * before calling inject. getContext and onGetLayoutInflater then return wrapped contexts, so later
 * lookups and inflated views see that component. The wrapper and the injected flag live for the
 * whole instance.
 */
package com.telnorio.ewano.ui.fragments.map;

import app.di.ActivityComponentImpl;

import map.ActionCallback;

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

public abstract class Hilt_MapFragment extends BaseFragment {
    public ContextWrapper componentManager;

    public boolean contextFixDisabled;

    /**
     * Makes inject do nothing after the first attach, so the field is assigned only once.
     */
    public boolean injected104 = false;

    public Hilt_MapFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached its plain context is null; unless the fix is disabled,
        // this returns null instead of the kept wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected104) {
            injected104 = true;
            // The component must be both an ActionCallback and an ActivityComponentImpl; any other
            // type fails with ClassCastException before the field is set.
            ActionCallback injector = ((ActionCallback) (this.generatedComponent()));
            MapFragment uncheckedCastMapFragment = ((MapFragment) (this));
            uncheckedCastMapFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = componentManager;
        // A kept wrapper from a different activity throws IllegalStateException, as when a
        // retained instance is reattached to a new host.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
