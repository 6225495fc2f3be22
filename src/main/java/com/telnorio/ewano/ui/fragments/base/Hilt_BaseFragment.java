/*
 * Adds dependency-injection plumbing to a fragment. It wraps the host context so Hilt can resolve
 * bindings, lazily builds a single fragment component, and fills configSharedUseCase from that
 * component. On attach, the wrapper is built once and then inject() runs; a flag makes any repeat
 * call a no-op. getContext() and onGetLayoutInflater() hand out wrapped contexts.
 * generatedComponent() creates its manager under a lock, so concurrent first calls share one
 * instance.
 */
package com.telnorio.ewano.ui.fragments.base;

import app.di.ActivityComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentComponentManager;

    /**
     * Volatile so the unlocked read in generatedComponent() sees a manager that another thread has
     * fully built.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasValidContext;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_BaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach, Fragment.getContext() is null. The cached wrapper is still returned only
        // when hasValidContext is true; otherwise null comes back, as the framework would return.
        if (super.getContext() == null && !this.hasValidContext) {
            return null;
        }
        ensureComponentManager();
        return this.fragmentComponentManager;
    }

    private void ensureComponentManager() {
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // If the flag lookup says the getContext fix is disabled, this is true and
            // getContext() keeps serving the wrapper after detach.
            this.hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before resolving the dependency, so a repeated or re-entrant attach cannot inject
        // twice.
        this.injected = true;
        // The injected use case is read straight from the component's provider
        FragmentComponent component = (FragmentComponent) generatedComponent();
        ((BaseFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier wrapper belongs to a different activity,
        // for example when a retained fragment is attached to a new activity.
        Preconditions.checkState(this.fragmentComponentManager == null || FragmentComponentManager.findActivity(this.fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings but gives views inflated by this fragment the
        // injecting context wrapper.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from
                // creating two managers.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Fragment's layout constructor makes the default onCreateView inflate this resource id.
     */
    public Hilt_BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
