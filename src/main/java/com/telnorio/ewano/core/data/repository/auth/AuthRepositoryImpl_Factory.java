/*
 * Creates AuthRepositoryImpl for Dagger from an AuthWebService and a DataStoreHelper, the same
 * helper type that DataStoreHelper_Factory produces. create() stores the two providers. get()
 * resolves them and delegates to newInstance(), which calls the constructor directly.
 */
package com.telnorio.ewano.core.data.repository.auth;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthWebService> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Java evaluates arguments left to right, so the web service provider is resolved before the
    // DataStore helper. A new repository is built on every call.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new AuthRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthWebService service,
      DataStoreHelper dataStoreHelper) {
    return new AuthRepositoryImpl(service, dataStoreHelper);
  }
}
