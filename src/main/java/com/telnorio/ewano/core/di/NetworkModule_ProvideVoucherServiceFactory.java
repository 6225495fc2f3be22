/*
 * Supplies a VoucherWebService. get() reads a Retrofit.Builder from its provider and routes it
 * through provideVoucherService to NetworkModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideVoucherServiceFactory implements Factory {
    /**
     * Set once by the constructor, which create() wraps.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideVoucherServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideVoucherServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideVoucherServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a caller holding a builder can skip the provider.
     */
    public static VoucherWebService provideVoucherService(Retrofit.Builder retrofit) {
        VoucherWebService service = NetworkModule.INSTANCE.provideVoucherService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public VoucherWebService get() {
        // A provider result that is not a Builder throws ClassCastException here; each call runs
        // the module method anew.
        return provideVoucherService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
