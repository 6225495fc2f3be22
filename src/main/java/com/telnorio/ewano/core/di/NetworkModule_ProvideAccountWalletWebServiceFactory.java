package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService;

import javax.inject.Provider;

/**
 * Builds AccountWalletWebService from the Retrofit.Builder in retrofitProvider, which is read on every get().
 */
public final class NetworkModule_ProvideAccountWalletWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideAccountWalletWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountWalletWebService get() {
    return provideAccountWalletWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAccountWalletWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideAccountWalletWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned, as in the sibling
   * factories.
   */
  public static AccountWalletWebService provideAccountWalletWebService(Retrofit.Builder retrofit) {
    AccountWalletWebService service = NetworkModule.INSTANCE.provideAccountWalletWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
