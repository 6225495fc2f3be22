package app.config;

import com.telnorio.ewano.core.di.DataStoreModule_ProvideDataStoreScopeFactory;

/** Holds the one instance of {@link DataStoreModule_ProvideDataStoreScopeFactory} that its create() hands out. */
public final class DataStoreScopeFactoryHolder {
    public static final DataStoreModule_ProvideDataStoreScopeFactory INSTANCE = new DataStoreModule_ProvideDataStoreScopeFactory();

    private DataStoreScopeFactoryHolder() {
    }
}
