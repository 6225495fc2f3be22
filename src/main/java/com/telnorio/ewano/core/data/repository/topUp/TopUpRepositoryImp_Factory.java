package com.telnorio.ewano.core.data.repository.topUp;

import providers.Provider2;

import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService;

import factories.Factory;

/**
 * Builds a TopUpRepositoryImp from a recharge web service and a confirm web service, calling both
 * providers on every get().
 */
public final class TopUpRepositoryImp_Factory implements Factory<TopUpRepositoryImp> {
  private final Provider2<TopUpRechargeWebService> topUpRechargeWebServiceProvider;

  private final Provider2<ConfirmWebService> confirmWebServiceProvider;

  public TopUpRepositoryImp_Factory(
      Provider2<TopUpRechargeWebService> topUpRechargeWebServiceProvider,
      Provider2<ConfirmWebService> confirmWebServiceProvider) {
    this.topUpRechargeWebServiceProvider = topUpRechargeWebServiceProvider;
    this.confirmWebServiceProvider = confirmWebServiceProvider;
  }

  @Override
  public TopUpRepositoryImp get() {
    // Recharge service first, confirm service second, matching the TopUpRepositoryImp constructor.
    return newInstance(topUpRechargeWebServiceProvider.get(), confirmWebServiceProvider.get());
  }

  /**
   * Only stores the two providers; neither service is fetched until get() runs.
   */
  public static TopUpRepositoryImp_Factory create(
      Provider2<TopUpRechargeWebService> topUpRechargeWebServiceProvider,
      Provider2<ConfirmWebService> confirmWebServiceProvider) {
    return new TopUpRepositoryImp_Factory(topUpRechargeWebServiceProvider, confirmWebServiceProvider);
  }

  /**
   * Direct construction for callers that already hold both web services, in constructor order.
   */
  public static TopUpRepositoryImp newInstance(TopUpRechargeWebService topUpRechargeWebService,
      ConfirmWebService confirmWebService) {
    return new TopUpRepositoryImp(topUpRechargeWebService, confirmWebService);
  }
}
