/*
 * Supplies a QrRepository from a QrWebService. get() takes the service from the stored provider,
 * casts it, and passes it to the static provideQrRepository, which builds the repository through
 * RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.payments.QrRepository;
import com.telnorio.ewano.core.data.source.remote.webService.QrWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideQrRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  public RepositoryModule_ProvideQrRepositoryFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QrRepository get() {
    // The provider is queried on every call, and the result is not cached. A non-QrWebService
    // value raises ClassCastException.
    return provideQrRepository((QrWebService) serviceProvider.get());
  }

  public static RepositoryModule_ProvideQrRepositoryFactory create(
      Provider serviceProvider) {
    return new RepositoryModule_ProvideQrRepositoryFactory(serviceProvider);
  }

  /**
   * Can be called directly with an existing service, which skips the provider.
   */
  public static QrRepository provideQrRepository(QrWebService service) {
    QrRepository repository = RepositoryModule.INSTANCE.provideQrRepository(service);
    // The result passes through Preconditions.checkNotNullFromProvides on every call.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
