package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.repository.setting.PassAuthRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PassAuthWebService;

import dagger.internal.Factory;

/**
 * Factory for PassAuthRepository. The method and class names omit the word Repository, unlike the
 * others.
 */
public final class RepositoryModule_ProvidePassAuthFactory implements Factory {
  public final Provider2 serviceProvider;

  public RepositoryModule_ProvidePassAuthFactory(Provider2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PassAuthRepository get() {
    // A fresh lookup on the provider on each call. Anything that is not a PassAuthWebService
    // throws ClassCastException.
    return providePassAuth((PassAuthWebService) serviceProvider.get());
  }

  /**
   * Static creator that only stores the provider.
   */
  public static RepositoryModule_ProvidePassAuthFactory create(
      Provider2 serviceProvider) {
    return new RepositoryModule_ProvidePassAuthFactory(serviceProvider);
  }

  /**
   * Callers holding the service can use this directly instead of going through a provider.
   */
  public static PassAuthRepository providePassAuth(PassAuthWebService service) {
    PassAuthRepository repository = RepositoryModule.INSTANCE.providePassAuth(service);
    // The repository goes through d_2.c before it is returned.
    d_2.c(repository);
    return repository;
  }
}
