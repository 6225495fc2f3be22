/*
 * Prepares EditInformationFragment for Hilt: a ContextWrapper is built lazily over the base
 * context and kept in componentManager. inject then copies ConfigSharedUseCase from the singleton
 * component into the subclass. onAttach runs these steps in order, wrapper first and injection
 * second, so the wrapper exists before inject is reached.
 */
package com.telnorio.ewano.ui.fragments.credit.activation.editInformation;

import app.di.ActivityComponentImpl;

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

import edit.EditInformationComponent;

/**
 * The cast in inject() means only EditInformationFragment can extend this base; any other subclass
 * throws a ClassCastException there.
 */
public abstract class Hilt_EditInformationFragment extends BaseFragment {
    /**
     * Shared by getContext and both onAttach paths, and returned by getContext whenever that
     * method does not short-circuit to null.
     */
    public ContextWrapper componentManager;
    public boolean hasHiltContext;

    public boolean injected;

    public Hilt_EditInformationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // Lazily creates the wrapper if it does not exist yet, so the first call that gets past
        // the null check triggers creation.
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The result must implement EditInformationComponent and also be an
            // ActivityComponentImpl, or one of the two casts throws.
            EditInformationComponent injector = (EditInformationComponent) generatedComponent();
            EditInformationFragment uiModule = ((EditInformationFragment) Hilt_EditInformationFragment.this);
            ActivityComponentImpl hiltImpl = (ActivityComponentImpl) injector;
            uiModule.configSharedUseCase = (ConfigSharedUseCase) hiltImpl.singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // The fragment must not be attached to a different activity than before.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Once the check has passed, this does nothing if the wrapper already exists, so the first
        // wrapper is kept.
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
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
