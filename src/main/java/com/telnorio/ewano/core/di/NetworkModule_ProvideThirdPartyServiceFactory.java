/*
 * Supplies a ThirdPartyWebService. get() pulls a Retrofit.Builder from retrofitProvider and passes
 * it to provideThirdPartyService, which obtains the service from NetworkModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ThirdPartyWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideThirdPartyServiceFactory implements Factory {
    public final Provider retrofitProvider;

    public NetworkModule_ProvideThirdPartyServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideThirdPartyServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideThirdPartyServiceFactory(retrofitProvider);
    }

    /**
     * This is distinct from the module's provideThirdPartQrWebService, which returns
     * GalnoDexWebService; this method returns ThirdPartyWebService.
     */
    public static ThirdPartyWebService provideThirdPartyService(Retrofit.Builder retrofit) {
        ThirdPartyWebService service = NetworkModule.INSTANCE.provideThirdPartyService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ThirdPartyWebService get() {
        // Each call repeats the provider lookup and the module call; a provider result that is not
        // a Builder throws ClassCastException.
        return provideThirdPartyService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
