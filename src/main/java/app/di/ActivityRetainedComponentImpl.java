package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
        ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

    /**
     * This field always refers to this same instance once the constructor has run.
     */
    public final ActivityRetainedComponentImpl self;

    public final AppComponent singletonComponent;

    public final javax.inject.Provider registryProvider;


    /**
     * The registry provider is created here once, so it lives exactly as long as this component.
     */
    public ActivityRetainedComponentImpl(AppComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // Wrapping in DoubleCheck.provider can change how often InstanceProvider.get is called.
        // Callers must use registryProvider and not build a new InstanceProvider.
        this.registryProvider = DoubleCheck.provider(new InstanceProvider());
    }

    /**
     * The lifecycle of this retained scope, which ActivityRetainedComponentManager clears with it.
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) registryProvider.get();
    }

    /**
     * Builds the component of one activity (ViewModelFactory holds it) under this retained one.
     */
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ViewModelFactory(singletonComponent, ActivityRetainedComponentImpl.this);
            }
        };
    }
}
