/*
 * Gives a fragment its injected dependencies: the host context is wrapped in a ContextWrapper
 * bound to this fragment, and the subclass receives a ConfigSharedUseCase and an ImageLoader from
 * the singleton component. Each onAttach overload ensures the wrapper exists before injecting.
 * getContext and the layout inflater expose the wrapper instead of the host context.
 */
package com.telnorio.ewano.ui.fragments.intro;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import app.navigation.args.IntroServiceDetailsFragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import android.content.ContextWrapper;

import app.image.ImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_IntroServiceDetailsFragment extends BaseFragment {
   /**
    * Created lazily and never replaced, so the fragment stays tied to the first host activity.
    */
   public ContextWrapper componentManager;
   public boolean contextReady;
   public boolean injected;

   public Hilt_IntroServiceDetailsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Context getContext() {
      // Returns null only while detached with contextReady false; once the flag is true the
      // wrapper is returned even without a host.
      if (super.getContext() == null && !contextReady) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   @Override
   public final void inject() {
      if (!injected) {
         injected = true;
         // The injected flag is raised before any lookup, so both fields are assigned exactly once
         // per instance.
         IntroServiceDetailsFragmentEntryPoint entryPoint = (IntroServiceDetailsFragmentEntryPoint) generatedComponent();
         IntroServiceDetailsFragment fragment = (IntroServiceDetailsFragment) this;
         // Both providers are read from the same singletonComponent; the cast of this to
         // IntroServiceDetailsFragment holds only for that subclass.
         AppComponent appComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
         fragment.configSharedUseCase = (ConfigSharedUseCase) appComponent.configSharedUseCaseProvider.get();
         // The ImageLoader goes into the subclass field imageUtil.
         fragment.imageUtil = (ImageLoader) appComponent.imageLoaderProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper current = componentManager;
      // Reattaching to another activity fails this check, since the existing wrapper would still
      // point at the first.
      Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily wraps the host context so lookups resolve against this fragment.
   public final void ensureComponentManager() {
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = FragmentComponentManager.createContextWrapper(context, this);
         contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
