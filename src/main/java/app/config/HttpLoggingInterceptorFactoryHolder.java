package app.config;

import com.telnorio.ewano.core.di.NetworkModule_GetHttpLoggingInterceptorFactory;

/** Holds the one instance of {@link NetworkModule_GetHttpLoggingInterceptorFactory} that its create() hands out. */
public final class HttpLoggingInterceptorFactoryHolder {
    public static final NetworkModule_GetHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_GetHttpLoggingInterceptorFactory();

    private HttpLoggingInterceptorFactoryHolder() {
    }
}
