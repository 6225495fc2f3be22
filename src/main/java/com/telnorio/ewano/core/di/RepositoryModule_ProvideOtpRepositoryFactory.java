/*
 * Builds an OtpRepository for dependency injection. get() pulls an OtpWebService and a
 * DataStoreHelper from the two stored providers and passes them to the static
 * provideOtpRepository. That method leaves construction to RepositoryModule.INSTANCE and
 * null-checks the result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.otp.OtpRepository;
import com.telnorio.ewano.core.data.source.remote.webService.OtpWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideOtpRepositoryFactory implements Factory {
  /**
   * Must yield an OtpWebService, because get() casts its result to that type and anything else
   * raises ClassCastException.
   */
  public final Provider webServiceProvider;

  public final Provider helperProvider;

  public RepositoryModule_ProvideOtpRepositoryFactory(Provider webServiceProvider,
      Provider helperProvider) {
    this.webServiceProvider = webServiceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public OtpRepository get() {
    // Java evaluates arguments left to right, so the web service provider is asked before the
    // helper provider; no repository is kept, so each call goes to the module again.
    return provideOtpRepository((OtpWebService) webServiceProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  public static RepositoryModule_ProvideOtpRepositoryFactory create(
      Provider webServiceProvider, Provider helperProvider) {
    return new RepositoryModule_ProvideOtpRepositoryFactory(webServiceProvider, helperProvider);
  }

  public static OtpRepository provideOtpRepository(OtpWebService webService,
      DataStoreHelper helper) {
    OtpRepository repository = RepositoryModule.INSTANCE.provideOtpRepository(webService, helper);
    // Every returned repository goes through Preconditions.checkNotNullFromProvides first.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
