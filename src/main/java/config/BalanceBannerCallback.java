package config;

import com.telnorio.ewano.core.di.RepositoryModule_ProvideErrorRepositoryFactory;

/** Holds the one instance of {@link RepositoryModule_ProvideErrorRepositoryFactory} that its create() hands out. */
public final class BalanceBannerCallback {
    public static final RepositoryModule_ProvideErrorRepositoryFactory INSTANCE = new RepositoryModule_ProvideErrorRepositoryFactory();

    private BalanceBannerCallback() {
    }
}
