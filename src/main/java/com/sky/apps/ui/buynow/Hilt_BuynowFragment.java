/*
 * Injects BuynowFragment's dependencies through Hilt's FragmentComponentManager. Both j0 and k0
 * call inject(). On the first of those calls, inject() wraps the context from super.F() and then
 * casts the component from generatedComponent() to BuynowFragmentInjector to inject this fragment.
 * After that, F() and v0 hand out contexts that carry this fragment, and q() puts Hilt's
 * view-model factory over the inherited one. A null componentContext means injection has not
 * happened yet.
 */
package com.sky.apps.ui.buynow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sky.apps.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


import unnamed.BuynowFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

/**
 * HILT会自动生成继承BaseFragment的类，自动注入一些初始化的东西
 */
public abstract class Hilt_BuynowFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * 包装片段 Context 的 ContextWrapper
     */
    public ContextWrapper componentContext;
    /**
     * 用于获取生成组件的组件管理器
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * 此锁用于确保componentmanager对象在多线程中是安全的
     */
    public final Object componentManagerLock = new Object();
    /**
     * 将标记此类是否已注入
     */
    public boolean injected = false;

    /**
     * Returns null until inject() has stored the wrapper, so any caller that runs before j0 or k0
     * gets no context.
     */
    @Override
    public Context F() {
        return componentContext;
    }

    public final void inject() {
        // The body runs only on the first call, so a later j0 or k0 returns at once.
        if (componentContext == null) {
            Context context = super.F();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            // The injected flag stays true, so the injector is not called a second time even if
            // componentContext is later set back to null.
            if (!injected) {
                injected = true;
                ((BuynowFragmentInjector) generatedComponent()).injectBuynowFragment(((BuynowFragment) this));
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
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

        // On a first call the local copy is null and the check passes. Otherwise the activity
        // found behind the stored wrapper must be this argument, or checkState throws
        // IllegalStateException with the message below.
        ContextWrapper componentContext = this.componentContext;
        // 执行检查：此片段不应被任何父组件保留。
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void k0(Context context) {
        // The superclass handling runs before inject(), so injection happens after it.
        super.k0(context);
        inject();
    }

    @Override
    public LayoutInflater v0(Bundle bundle) {
        LayoutInflater inflater = O();
        // The inflater is rebuilt over a wrapper that carries this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory q() {
        // The inherited factory becomes the delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }
}
