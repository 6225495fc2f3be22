/*
 * Supplies CharityRepositoryImp objects. At get time it resolves a CharityWebService provider and
 * a DataStoreHelper provider and passes both to the constructor in that order.
 */
package com.telnorio.ewano.core.data.repository.charity;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService;

import javax.inject.Provider;

public final class CharityRepositoryImp_Factory implements Provider<CharityRepositoryImp> {
  private final Provider<CharityWebService> charityWebServiceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public CharityRepositoryImp_Factory(Provider<CharityWebService> charityWebServiceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.charityWebServiceProvider = charityWebServiceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CharityRepositoryImp get() {
    // Both providers are queried on every call, web service first. Each returned repository may
    // therefore receive newly provided dependencies, unless the providers themselves reuse
    // instances.
    return newInstance(charityWebServiceProvider.get(), dataStoreHelperProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same two providers.
   */
  public static CharityRepositoryImp_Factory create(
      Provider<CharityWebService> charityWebServiceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new CharityRepositoryImp_Factory(charityWebServiceProvider, dataStoreHelperProvider);
  }

  public static CharityRepositoryImp newInstance(CharityWebService charityWebService,
      DataStoreHelper dataStoreHelper) {
    return new CharityRepositoryImp(charityWebService, dataStoreHelper);
  }
}
