package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.e_2;
import dagger.hilt.internal.GeneratedComponent;
import retained.ViewModelSource;
import dagger.internal.Factory;
import viewmodel.providers.Providers;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
        ViewModelSource,
        ActivityComponentBuilderEntryPoint,
        e_2,
        GeneratedComponent {

    /**
     * This field always refers to this same instance once the constructor has run.
     */
    public final ActivityRetainedComponentImpl self;

    public final AppComponent singletonComponent;

    public final Factory registryProvider;


    /**
     * The registry provider is created here once, so it lives exactly as long as this component.
     */
    public ActivityRetainedComponentImpl(AppComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // Wrapping in Providers.provider can change how often InstanceProvider.get is called.
        // Callers must use registryProvider and not build a new InstanceProvider.
        this.registryProvider = Providers.provider(new InstanceProvider());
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
