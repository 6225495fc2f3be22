/*
 * Provides MpgRepository to Dagger from a PaymentMpgWebService provider. get() resolves the web
 * service and forwards it to the static provide method, which calls the module singleton and fails
 * with a NullPointerException if the result is null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.payments.MpgRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentMpgWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideMpgRepositoryFactory implements Factory<MpgRepository> {
  public final Provider<PaymentMpgWebService> webServiceProvider;

  public RepositoryModule_ProvideMpgRepositoryFactory(
      Provider<PaymentMpgWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public MpgRepository get() {
    return provideMpgRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideMpgRepositoryFactory create(
      Provider<PaymentMpgWebService> webServiceProvider) {
    return new RepositoryModule_ProvideMpgRepositoryFactory(webServiceProvider);
  }

  /**
   * Delegates to the module. The result goes through Preconditions.checkNotNullFromProvides before it reaches the caller.
   */
  public static MpgRepository provideMpgRepository(PaymentMpgWebService webService) {
    MpgRepository repository = RepositoryModule.INSTANCE.provideMpgRepository(webService);
    // Guards every path, since both get() and direct calls of the static method pass through here.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
