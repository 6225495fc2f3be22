/*
 * Supplies TopUpInquiryRepositoryImp objects to Dagger around a TopUpInquiryWebService. The
 * factory stores the service's provider and resolves it only when get is called.
 */
package com.telnorio.ewano.core.data.repository.topUp;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.TopUpInquiryWebService;

import dagger.internal.Factory;

public final class TopUpInquiryRepositoryImp_Factory implements Factory<TopUpInquiryRepositoryImp> {
  private final Provider<TopUpInquiryWebService> topUpInquiryWebServiceProvider;

  public TopUpInquiryRepositoryImp_Factory(
      Provider<TopUpInquiryWebService> topUpInquiryWebServiceProvider) {
    this.topUpInquiryWebServiceProvider = topUpInquiryWebServiceProvider;
  }

  @Override
  public TopUpInquiryRepositoryImp get() {
    // Asks the provider once per call and returns a new repository, so the factory itself never
    // shares instances.
    return newInstance(topUpInquiryWebServiceProvider.get());
  }

  public static TopUpInquiryRepositoryImp_Factory create(
      Provider<TopUpInquiryWebService> topUpInquiryWebServiceProvider) {
    return new TopUpInquiryRepositoryImp_Factory(topUpInquiryWebServiceProvider);
  }

  /**
   * Direct construction from an existing web service. get delegates here, so both paths build the
   * repository the same way.
   */
  public static TopUpInquiryRepositoryImp newInstance(TopUpInquiryWebService topUpInquiryWebService) {
    return new TopUpInquiryRepositoryImp(topUpInquiryWebService);
  }
}
