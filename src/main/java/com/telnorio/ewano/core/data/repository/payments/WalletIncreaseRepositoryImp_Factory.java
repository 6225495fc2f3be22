/*
 * Supplies WalletIncreaseRepositoryImp objects through Dagger's Factory contract, holding a
 * PaymentWalletIncreaseWebService provider that create() and the constructor store without
 * calling.
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PaymentWalletIncreaseWebService;

import dagger.internal.Factory;

public final class WalletIncreaseRepositoryImp_Factory implements Factory {
  private final Provider paymentWalletIncreaseWebServiceProvider;

  public WalletIncreaseRepositoryImp_Factory(Provider paymentWalletIncreaseWebServiceProvider) {
    this.paymentWalletIncreaseWebServiceProvider = paymentWalletIncreaseWebServiceProvider;
  }

  public static WalletIncreaseRepositoryImp_Factory create(
      Provider paymentWalletIncreaseWebServiceProvider) {
    return new WalletIncreaseRepositoryImp_Factory(paymentWalletIncreaseWebServiceProvider);
  }

  /**
   * Direct construction path that skips the provider entirely, for callers that already hold the
   * service.
   */
  public static WalletIncreaseRepositoryImp newInstance(
      PaymentWalletIncreaseWebService paymentWalletIncreaseWebService) {
    return new WalletIncreaseRepositoryImp(paymentWalletIncreaseWebService);
  }

  @Override
  public WalletIncreaseRepositoryImp get() {
    // The provider is asked afresh on each get(), and its result is cast from Object because the
    // field uses the raw Provider type.
    return newInstance((PaymentWalletIncreaseWebService) this.paymentWalletIncreaseWebServiceProvider.get());
  }
}
