/*
 * Adds dependency injection to CommentFragment through Hilt's FragmentComponentManager. j0 and k0
 * both call inject(). That method acts once: it wraps super.F() into componentContext, then casts
 * the lazily built component to CommentFragmentInjector and injects this fragment. F() returns the
 * stored wrapper, v0 wraps the inflater from O() with the fragment, and q() places the inherited
 * factory under Hilt's view-model factory.
 */
package com.sky.apps.ui.fan_club_services.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import unnamed.CommentFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_CommentFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until inject() first runs. F() returns it directly, so callers that come earlier get
     * null.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock that guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // The first j0 or k0 call wraps the context and injects; every later call sees a non-null
        // wrapper and skips the body.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Stays true once set, which prevents a second injection even if componentContext is
            // reset.
            if (!injected) {
                injected = true;
                ((CommentFragmentInjector) generatedComponent()).injectCommentFragment((CommentFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock first for speed, then again inside it so that only one manager
        // is built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void j0(Activity activity) {
        T = true;

        // When a wrapper exists, findActivity must yield this same activity. Otherwise checkState
        // throws IllegalStateException with the message below.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        // The superclass call first, then inject().
        super.k0(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory q() {
        // The inherited factory is passed to Hilt as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
