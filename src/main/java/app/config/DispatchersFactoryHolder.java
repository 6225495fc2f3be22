package app.config;

import com.telnorio.ewano.core.di.DispatchersModule_ProvideIoDispatchersFactory;

/** Holds the one instance of {@link DispatchersModule_ProvideIoDispatchersFactory} that its create() hands out. */
public final class DispatchersFactoryHolder {
    public static final DispatchersModule_ProvideIoDispatchersFactory INSTANCE = new DispatchersModule_ProvideIoDispatchersFactory();

    private DispatchersFactoryHolder() {
    }
}
