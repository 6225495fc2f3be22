package com.telnorio.ewano.ui.bottom_sheet;

import app.di.ActivityComponentImpl;

import app.cardselection.ViolationPhotoDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.w0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.l_2;

import app.image.ImageLoader;

import navigation.ContractNavigationFactory;

import component.ComponentManagerOwner;

/**
 * Abstract base for the dialog. It extends DialogFragment directly rather than BaseBottomSheet.
 * The injected flag ensures the setup block in Q or R runs at most once per instance.
 */
public abstract class Hilt_ViolationPhotoDialog extends DialogFragment implements ComponentManagerOwner {
    public l_2 fragmentContextWrapper;
    public boolean hasInjectedContext;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        return this.componentManager.b();
    }

    public final void initContextWrapper() {
        // The wrapper is built only once and then reused. hasInjectedContext is fixed at that
        // moment from the parent's value and never rechecked.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new l_2(super.A(), this);
            this.hasInjectedContext = d_2.q(super.A());
        }
    }

    @Override
    public final Context A() {
        // Returns null only while the parent gives null and no wrapper was marked. After the first
        // wrap, the same wrapper is returned even if the parent later gives null.
        if (super.A() == null && !this.hasInjectedContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final void Q(Activity activity) {
        G = true;
        l_2 contextWrapper = this.fragmentContextWrapper;
        // Fails once a wrapper exists whose f_2.c value is not this activity, so a retained
        // instance cannot attach to a second activity.
        c_2.h(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must be an ActivityComponentImpl for the provider lookup below, or the
            // cast throws.
            ViolationPhotoDialogInjector injector = (ViolationPhotoDialogInjector) this.generatedComponent();
            ViolationPhotoDialog dialog = (ViolationPhotoDialog) this;
            // The image loader is resolved from its provider but not kept.
            ImageLoader imageLoader = (ImageLoader) ((ActivityComponentImpl) injector).singletonComponent.imageLoaderProvider.get();
        }

    }

    @Override
    public final void R(Context context) {
        super.R(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The provider is reached only by whichever of Q or R runs first, because the injected
            // flag blocks the other.
            ViolationPhotoDialogInjector injector = (ViolationPhotoDialogInjector) this.generatedComponent();
            ViolationPhotoDialog dialog = (ViolationPhotoDialog) this;
            // The image loader is resolved from its provider but not kept.
            ImageLoader imageLoader = (ImageLoader) ((ActivityComponentImpl) injector).singletonComponent.imageLoaderProvider.get();
        }

    }

    @Override
    public final LayoutInflater Y(Bundle savedInstanceState) {
        // The inflater is cloned around a new wrapper so inflated views get the wrapped context
        // instead of the parent's.
        LayoutInflater result = super.Y(savedInstanceState);
        l_2 ctxWrapper = new l_2(result, this);
        return result.cloneInContext(ctxWrapper);
    }

    @Override
    public final w0_2 g() {
        // The parent's factory is routed through ContractNavigationFactory rather than returned as
        // is.
        return ContractNavigationFactory.wrapFactory(this, super.g());
    }
}
