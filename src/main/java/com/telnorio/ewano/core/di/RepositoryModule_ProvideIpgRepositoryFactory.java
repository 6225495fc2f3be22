/*
 * Supplies IpgRepository to Dagger from a PaymentIpgWebService provider. get() resolves the web
 * service and hands it to the static provide method. That method delegates to the module singleton
 * and turns a null result into a NullPointerException.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.payments.IpgRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentIpgWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideIpgRepositoryFactory implements Factory<IpgRepository> {
  public final Provider<PaymentIpgWebService> webServiceProvider;

  public RepositoryModule_ProvideIpgRepositoryFactory(
      Provider<PaymentIpgWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public IpgRepository get() {
    // Nothing is cached: the provider is read and the module is called on every invocation. Any
    // scoping is applied outside this class.
    return provideIpgRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideIpgRepositoryFactory create(
      Provider<PaymentIpgWebService> webServiceProvider) {
    return new RepositoryModule_ProvideIpgRepositoryFactory(webServiceProvider);
  }

  /**
   * Static entry usable without a factory. The module's result goes through Preconditions.checkNotNullFromProvides before return.
   */
  public static IpgRepository provideIpgRepository(PaymentIpgWebService webService) {
    IpgRepository repository = RepositoryModule.INSTANCE.provideIpgRepository(webService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
