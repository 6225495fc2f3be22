package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.repository.payments.QrRepository;
import com.telnorio.ewano.core.data.source.remote.webService.QrWebService;

import dagger.internal.Factory;

/**
 * Factory for QrRepository, built from one QrWebService provider.
 */
public final class RepositoryModule_ProvideQrRepositoryFactory implements Factory {
  public final Provider2 serviceProvider;

  public RepositoryModule_ProvideQrRepositoryFactory(Provider2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QrRepository get() {
    // The provider is consulted on each call. A non-QrWebService result throws ClassCastException.
    return provideQrRepository((QrWebService) serviceProvider.get());
  }

  /**
   * Only wraps the provider. No lookup happens here.
   */
  public static RepositoryModule_ProvideQrRepositoryFactory create(
      Provider2 serviceProvider) {
    return new RepositoryModule_ProvideQrRepositoryFactory(serviceProvider);
  }

  /**
   * Static entry shared by get. RepositoryModule does the construction.
   */
  public static QrRepository provideQrRepository(QrWebService service) {
    QrRepository repository = RepositoryModule.INSTANCE.provideQrRepository(service);
    // The result passes through d_2.c on every call.
    d_2.c(repository);
    return repository;
  }
}
