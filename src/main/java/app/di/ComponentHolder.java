package app.di;

/**
 * Holds one AppComponent so it can be passed where a ScopedComponent is expected.
 */
public final class ComponentHolder implements scopes.ScopedComponent, y8.a_2 {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }
}
