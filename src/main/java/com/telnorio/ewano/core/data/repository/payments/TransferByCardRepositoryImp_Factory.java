/*
 * Builds TransferByCardRepositoryImp from two dependencies, a PaymentTransferCardWebService and a
 * ConfirmWebService, both held as providers and resolved together inside get(). create() forwards
 * its arguments unchanged to the constructor, and newInstance() passes the two services straight
 * to the repository constructor in the same order, so the card-transfer service leads at every
 * step.
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentTransferCardWebService;

import dagger.internal.Factory;

public final class TransferByCardRepositoryImp_Factory implements Factory {
  private final Provider confirmWebServiceProvider;

  private final Provider paymentTransferCardWebServiceProvider;

  /**
   * The card-transfer provider comes first and the confirm provider second; both are Provider, so
   * a swap compiles and only fails at the casts.
   */
  public TransferByCardRepositoryImp_Factory(Provider paymentTransferCardWebServiceProvider,
      Provider confirmWebServiceProvider) {
    this.paymentTransferCardWebServiceProvider = paymentTransferCardWebServiceProvider;
    this.confirmWebServiceProvider = confirmWebServiceProvider;
  }

  public static TransferByCardRepositoryImp_Factory create(
      Provider paymentTransferCardWebServiceProvider, Provider confirmWebServiceProvider) {
    return new TransferByCardRepositoryImp_Factory(paymentTransferCardWebServiceProvider,
        confirmWebServiceProvider);
  }

  public static TransferByCardRepositoryImp newInstance(
      PaymentTransferCardWebService paymentTransferCardWebService,
      ConfirmWebService confirmWebService) {
    return new TransferByCardRepositoryImp(paymentTransferCardWebService, confirmWebService);
  }

  @Override
  public TransferByCardRepositoryImp get() {
    // Both providers are queried on every call, card-transfer first, and a new repository is
    // returned even when the providers hand back the same services.
    return newInstance((PaymentTransferCardWebService) this.paymentTransferCardWebServiceProvider.get(),
        (ConfirmWebService) this.confirmWebServiceProvider.get());
  }
}
