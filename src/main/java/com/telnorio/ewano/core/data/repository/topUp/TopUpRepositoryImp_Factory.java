/*
 * Supplies TopUpRepositoryImp objects to Dagger from providers of TopUpRechargeWebService and
 * ConfirmWebService. Both providers are stored untouched and resolved only in get, recharge
 * service first, before newInstance builds the repository.
 */
package com.telnorio.ewano.core.data.repository.topUp;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService;

import dagger.internal.Factory;

public final class TopUpRepositoryImp_Factory implements Factory<TopUpRepositoryImp> {
  private final Provider<TopUpRechargeWebService> topUpRechargeWebServiceProvider;

  private final Provider<ConfirmWebService> confirmWebServiceProvider;

  public TopUpRepositoryImp_Factory(
      Provider<TopUpRechargeWebService> topUpRechargeWebServiceProvider,
      Provider<ConfirmWebService> confirmWebServiceProvider) {
    this.topUpRechargeWebServiceProvider = topUpRechargeWebServiceProvider;
    this.confirmWebServiceProvider = confirmWebServiceProvider;
  }

  @Override
  public TopUpRepositoryImp get() {
    // Resolves the recharge service, then the confirm service, matching the constructor's order,
    // and builds a new repository on every call.
    return newInstance(topUpRechargeWebServiceProvider.get(), confirmWebServiceProvider.get());
  }

  /**
   * Only wraps the two providers, so neither service has to be available when the factory is
   * created.
   */
  public static TopUpRepositoryImp_Factory create(
      Provider<TopUpRechargeWebService> topUpRechargeWebServiceProvider,
      Provider<ConfirmWebService> confirmWebServiceProvider) {
    return new TopUpRepositoryImp_Factory(topUpRechargeWebServiceProvider, confirmWebServiceProvider);
  }

  /**
   * Builds the repository from two services already in hand, skipping the providers.
   */
  public static TopUpRepositoryImp newInstance(TopUpRechargeWebService topUpRechargeWebService,
      ConfirmWebService confirmWebService) {
    return new TopUpRepositoryImp(topUpRechargeWebService, confirmWebService);
  }
}
