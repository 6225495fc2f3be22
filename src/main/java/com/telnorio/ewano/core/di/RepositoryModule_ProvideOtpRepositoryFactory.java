package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.otp.OtpRepository;
import com.telnorio.ewano.core.data.source.remote.webService.OtpWebService;

import dagger.internal.Factory;

/**
 * Factory for OtpRepository. It needs both an OtpWebService and a DataStoreHelper, each from its
 * own provider.
 */
public final class RepositoryModule_ProvideOtpRepositoryFactory implements Factory {
  public final Provider2 webServiceProvider;

  public final Provider2 helperProvider;

  public RepositoryModule_ProvideOtpRepositoryFactory(Provider2 webServiceProvider,
      Provider2 helperProvider) {
    this.webServiceProvider = webServiceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public OtpRepository get() {
    // Java evaluates arguments left to right, so the web service provider is queried before the
    // helper provider. A wrong type from either fails with ClassCastException.
    return provideOtpRepository((OtpWebService) webServiceProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  /**
   * Only stores the two providers. Their order must match the constructor: web service first,
   * helper second.
   */
  public static RepositoryModule_ProvideOtpRepositoryFactory create(
      Provider2 webServiceProvider, Provider2 helperProvider) {
    return new RepositoryModule_ProvideOtpRepositoryFactory(webServiceProvider, helperProvider);
  }

  /**
   * Shared by get and by callers holding both dependencies. Creation is left to RepositoryModule.
   */
  public static OtpRepository provideOtpRepository(OtpWebService webService,
      DataStoreHelper helper) {
    OtpRepository repository = RepositoryModule.INSTANCE.provideOtpRepository(webService, helper);
    // Every returned repository goes through d_2.c first.
    d_2.c(repository);
    return repository;
  }
}
