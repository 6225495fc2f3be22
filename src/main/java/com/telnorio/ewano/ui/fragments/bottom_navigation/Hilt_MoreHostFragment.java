/*
 * Places the more host fragment's own cached context wrapper and one-time injection over
 * BaseFragment. Attach runs the superclass callback, ensures this wrapper exists, then calls
 * inject(). inject() treats the shared component as MoreHostComponent and takes
 * configSharedUseCase from its singleton provider. The final overrides hold this sequence fixed.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation;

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

import navigation.MoreHostComponent;

public abstract class Hilt_MoreHostFragment extends BaseFragment {
    public ContextWrapper fragmentComponentManager7;
    public boolean hasValidContext7;
    public boolean injected9;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Gives null only when the superclass has no context and hasValidContext7 is false. For
        // example, with the flag true, the wrapper is still returned after detach.
        if (super.getContext() == null && !this.hasValidContext7) {
            return null;
        }
        ensureComponentManager7();
        return this.fragmentComponentManager7;
    }

    @Override // com.telnorio.ewano.ui.fragments.base.Hilt_BaseFragment
    public final void inject() {
        if (this.injected9) {
            return;
        }
        // Guards against double injection: superclass attach code may already have reached this
        // final method through virtual dispatch.
        this.injected9 = true;
        MoreHostComponent component = (MoreHostComponent) generatedComponent();
        ((MoreHostFragment) this).configSharedUseCase = (ConfigSharedUseCase) ((ActivityComponentImpl) component).singletonComponent.configSharedUseCaseProvider.get();
    }

    @Override // com.telnorio.ewano.ui.fragments.base.Hilt_BaseFragment, androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An attach to an activity other than the wrapper's stops with IllegalStateException. The
        // first attach, with no wrapper yet, always passes.
        Preconditions.checkState(this.fragmentComponentManager7 == null || FragmentComponentManager.findActivity(this.fragmentComponentManager7) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager7();
        inject();
    }

    @Override // com.telnorio.ewano.ui.fragments.base.Hilt_BaseFragment, androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager7();
        inject();
    }

    @Override // com.telnorio.ewano.ui.fragments.base.Hilt_BaseFragment, androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Makes views inflated by this fragment see its injecting context wrapper rather than the
        // superclass inflater's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureComponentManager7() {
        if (this.fragmentComponentManager7 == null) {
            // Reads the context through the superclass chain, not this override, so creating the
            // wrapper does not recurse.
            this.fragmentComponentManager7 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasValidContext7 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_MoreHostFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
