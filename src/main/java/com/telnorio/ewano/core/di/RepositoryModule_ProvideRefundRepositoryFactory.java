/*
 * Produces a RefundAmountRepository from a RefundWebService. get() fetches the service from the
 * stored provider, casts it, and passes it to the static provideRefundRepository, which delegates
 * to RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.cash_out.RefundAmountRepository;
import com.telnorio.ewano.core.data.source.remote.webService.RefundWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideRefundRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  public RepositoryModule_ProvideRefundRepositoryFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RefundAmountRepository get() {
    // Each call re-queries the provider and re-invokes the module, and no repository is held here.
    return provideRefundRepository((RefundWebService) serviceProvider.get());
  }

  public static RepositoryModule_ProvideRefundRepositoryFactory create(
      Provider serviceProvider) {
    return new RepositoryModule_ProvideRefundRepositoryFactory(serviceProvider);
  }

  /**
   * The method name says refund, but it returns a RefundAmountRepository, and callers receive that
   * type.
   */
  public static RefundAmountRepository provideRefundRepository(RefundWebService service) {
    RefundAmountRepository repository = RepositoryModule.INSTANCE.provideRefundRepository(service);
    // Each repository is passed to Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
