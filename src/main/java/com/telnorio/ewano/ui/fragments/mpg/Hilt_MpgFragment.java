/*
 * Wraps MpgFragment's host context in a component-aware ContextWrapper and, on attach, sets the
 * fragment's configSharedUseCase from the singleton provider. Each onAttach overload creates the
 * wrapper first and then injects. getContext and the cloned layout inflater then hand out the
 * wrapped context. The wrapper, the fix flag and the injected flag are kept per instance and never
 * reset.
 */
package com.telnorio.ewano.ui.fragments.mpg;

import app.di.ActivityComponentImpl;

import mpg.ComparatorAdapter;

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

public abstract class Hilt_MpgFragment extends BaseFragment {
    /**
     * Created lazily on first use and then reused for the life of the instance.
     */
    public ContextWrapper componentManager;

    public boolean contextFixDisabled;

    public boolean injected105 = false;

    public Hilt_MpgFragment(int contentLayoutId) {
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
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first made, so later context changes do not update it.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected105) {
            injected105 = true;
            // Two casts reach the provider, first to ComparatorAdapter and then to
            // ActivityComponentImpl; a component of another type throws ClassCastException.
            ComparatorAdapter injector = ((ComparatorAdapter) (this.generatedComponent()));
            MpgFragment uncheckedCastMpgFragment = ((MpgFragment) (this));
            uncheckedCastMpgFragment.configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) injector).singletonComponent.configSharedUseCaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = componentManager;
        // Allows a repeat attach only to the same activity; otherwise this throws
        // IllegalStateException.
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
        // Views inflated through this clone get the wrapped context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
