/*
 * Gives CampaignDialog, a DialogFragment, dependency injection through Hilt's
 * FragmentComponentManager. Both j0 and k0 end in inject(). On the first call, inject() wraps
 * super.F() in componentContext and passes this dialog to CampaignDialogInjector, which it takes
 * from the lazily built component. F() and v0 then hand out contexts that carry the dialog, and
 * q() layers Hilt's view-model factory over the inherited one.
 */
package com.sky.apps.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import unnamed.CampaignDialogInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_CampaignDialog extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the context from super.F(). It is null until inject() runs, and F() returns
     * this field.
     */
    public ContextWrapper componentContext;
    /**
     * Created once under componentManagerLock. The field is volatile so that the unlocked read in
     * generatedComponent() sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call and never cleared, so each instance is injected at most once.
     */
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Only the thread that finds the field still null inside the lock builds the
                    // manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void j0(Activity activity) {
        T = true;

        // A null local copy means nothing is attached yet and the check passes. A non-null copy
        // must lead back to the same activity, or an IllegalStateException is thrown.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory q() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    public final void inject() {
        // The wrapper is built first, because injection happens only inside this first-time
        // branch.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                ((CampaignDialogInjector) generatedComponent()).injectCampaignDialog((CampaignDialog) this);
            }
        }
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        // Unlike the sibling BaseFragment subclasses, this takes its inflater from
        // super.v0(bundle) before wrapping it.
        LayoutInflater inflater = super.v0(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
