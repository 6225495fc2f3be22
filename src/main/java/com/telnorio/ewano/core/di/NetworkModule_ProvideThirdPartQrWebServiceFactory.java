package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.GalnoDexWebService;

import dagger.internal.Factory;

/**
 * Supplies a GalnoDexWebService; the method name spells it ThirdPartQr, and that spelling must
 * stay in step with the module method.
 */
public final class NetworkModule_ProvideThirdPartQrWebServiceFactory implements Factory {
    public final Provider retrofitProvider;

    public NetworkModule_ProvideThirdPartQrWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideThirdPartQrWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideThirdPartQrWebServiceFactory(retrofitProvider);
    }

    public static GalnoDexWebService provideThirdPartQrWebService(Retrofit.Builder retrofit) {
        GalnoDexWebService service = NetworkModule.INSTANCE.provideThirdPartQrWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public GalnoDexWebService get() {
        return provideThirdPartQrWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
