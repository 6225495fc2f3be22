package app.di;

/**
 * Holds one AppComponent so it can be passed where a ServiceComponent is expected.
 */
public final class ComponentHolder implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }
}
