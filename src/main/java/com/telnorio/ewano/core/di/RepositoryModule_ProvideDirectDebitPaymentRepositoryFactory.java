/*
 * Wraps RepositoryModule's direct debit payment provider in Dagger's Factory interface. A factory
 * instance holds one provider for the web service. Each get() pulls a web service from it and
 * hands it to the static provide method. That method asks the module singleton for the repository
 * and rejects a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitPaymentRepository;
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitPaymentWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideDirectDebitPaymentRepositoryFactory implements Factory<DirectDebitPaymentRepository> {
  public final Provider<DirectDebitPaymentWebService> webServiceProvider;

  public RepositoryModule_ProvideDirectDebitPaymentRepositoryFactory(
      Provider<DirectDebitPaymentWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DirectDebitPaymentRepository get() {
    // Nothing is cached here. Every call asks the provider again and calls the module again,
    // unless the caller wraps this factory in a scoping provider.
    return provideDirectDebitPaymentRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideDirectDebitPaymentRepositoryFactory create(
      Provider<DirectDebitPaymentWebService> webServiceProvider) {
    return new RepositoryModule_ProvideDirectDebitPaymentRepositoryFactory(webServiceProvider);
  }

  /**
   * Static path callable without a factory instance. The module's result is handed to Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static DirectDebitPaymentRepository provideDirectDebitPaymentRepository(
      DirectDebitPaymentWebService webService) {
    DirectDebitPaymentRepository repository = RepositoryModule.INSTANCE.provideDirectDebitPaymentRepository(webService);
    // Throws NullPointerException if the module returned null, so a null never reaches an
    // injection site.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
