/*
 * Connects ManageVellaRelFragment to Hilt through FragmentComponentManager. Attaching first caches
 * a ContextWrapper over the host context. Then inject() casts the fragment's injector to
 * ActivityComponentImpl and takes configSharedUseCase, plus an ImageLoader for helper, from its
 * singleton component. From then on getContext() returns the cached wrapper, while each inflater
 * from onGetLayoutInflater() is cloned onto a wrapper of its own.
 */
package com.telnorio.ewano.ui.fragments.direct_debit;

import directdebit.ManageDDebitFragmentInjector;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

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

import app.image.ImageLoader;

/**
 * Base for ManageVellaRelFragment; fills its two fields once, the first time the fragment is
 * attached.
 */
public abstract class Hilt_ManageVellaRelFragment extends BaseFragment {

   /**
    * Holds the single wrapper for this instance. getContext() returns it, and onAttach(Activity)
    * compares its activity with the new one.
    */
   public ContextWrapper componentManager;

   public boolean hasHiltContext;

   public boolean injected;

   public Hilt_ManageVellaRelFragment(int contentLayoutId){
      super(contentLayoutId);
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !hasHiltContext) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   /**
    * Reads the flag from super.getContext() in the same step as the wrapper, so both reflect the
    * first context the fragment had.
    */
   public final void ensureComponentManager() {
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = FragmentComponentManager.createContextWrapper(context, this);
         hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void inject() {
      if (!injected) {
         injected = true;
         // Throws ClassCastException unless this is a ManageVellaRelFragment under a matching
         // component.
         ManageDDebitFragmentInjector injector = (ManageDDebitFragmentInjector) generatedComponent();
         ManageVellaRelFragment fragment = (ManageVellaRelFragment) this;
         // Field injection straight from the generated component's providers
         AppComponent appComponent = ((ActivityComponentImpl) injector).singletonComponent;
         fragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
         fragment.helper = (ImageLoader) appComponent.imageLoaderProvider.get();
      }
   }

   /**
    * Views inflated with the returned inflater carry the inflater-based wrapper as their context,
    * not componentManager.
    */
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Every inflation gets a fresh ContextWrapper wrapper around the inflater.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * A retained fragment moved to a new activity fails this check, since its cached wrapper still
    * points at the old activity.
    */
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper manager = componentManager;
      Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      inject();
   }

   /**
    * This overload has no activity check of its own. If super.onAttach(context) forwards to
    * onAttach(Activity), the check runs there.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      inject();
   }
}
