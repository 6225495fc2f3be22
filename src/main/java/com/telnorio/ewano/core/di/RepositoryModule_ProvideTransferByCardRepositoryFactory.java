/*
 * Assembles a TransferByCardRepository from two web services, one for card-transfer payments and
 * one for confirmation. The factory keeps a provider for each. get() reads the payment service
 * first and the confirm service second, casts each one and hands both to
 * provideTransferByCardRepository, which calls RepositoryModule.INSTANCE and rejects a null
 * result. Each get() call repeats both lookups and the module call.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentTransferCardWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideTransferByCardRepositoryFactory implements Factory {
  /**
   * This provider comes first in the constructor, in create() and in the module call. Keep that
   * order aligned everywhere, because both providers are raw and the compiler cannot tell them
   * apart.
   */
  public final Provider paymentTransferCardWebServiceProvider;

  public final Provider confirmWebServiceProvider;

  public RepositoryModule_ProvideTransferByCardRepositoryFactory(
      Provider paymentTransferCardWebServiceProvider,
      Provider confirmWebServiceProvider) {
    this.paymentTransferCardWebServiceProvider = paymentTransferCardWebServiceProvider;
    this.confirmWebServiceProvider = confirmWebServiceProvider;
  }

  @Override
  public TransferByCardRepository get() {
    // Arguments are evaluated left to right, so a failure in fetching or casting the payment
    // service means the confirm service is never requested.
    return provideTransferByCardRepository((PaymentTransferCardWebService) paymentTransferCardWebServiceProvider.get(), (ConfirmWebService) confirmWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideTransferByCardRepositoryFactory create(
      Provider paymentTransferCardWebServiceProvider,
      Provider confirmWebServiceProvider) {
    // Passes both providers straight through in the order the constructor expects.
    return new RepositoryModule_ProvideTransferByCardRepositoryFactory(paymentTransferCardWebServiceProvider, confirmWebServiceProvider);
  }

  /**
   * The typed parameters make argument order compile-checked here. The built repository is passed
   * to Preconditions.checkNotNullFromProvides before return.
   */
  public static TransferByCardRepository provideTransferByCardRepository(
      PaymentTransferCardWebService paymentTransferCardWebService,
      ConfirmWebService confirmWebService) {
    TransferByCardRepository repository = RepositoryModule.INSTANCE.provideTransferByCardRepository(paymentTransferCardWebService, confirmWebService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
