package providers;

import app.di.AppComponent;
import app.di.ProviderFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Builds one of the component's providers: ProviderFactory's branch for the id, made once and
 * kept (as DoubleCheck.provider does for the ids the component wraps itself).
 */
public final class ProviderSupport {
    private ProviderSupport() {
    }

    public static Provider create(AppComponent component, int id) {
        return DoubleCheck.provider(new ProviderFactory(component, id));
    }
}
