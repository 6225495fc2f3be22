package app.di;

/**
 * Holds one AppComponent so it can be passed where a ScopedComponent is expected.
 */
public final class ComponentHolder implements scopes.ScopedComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }
}
