/*
 * Supplies CreditManagementRepositoryImpl objects to Dagger from three providers: the
 * credit-management web service, the credit web service and the DataStoreHelper. The factory only
 * stores the providers, and nothing is resolved until get() asks each provider once and passes the
 * results to newInstance(). create() and the public constructor are two equal ways to build the
 * factory.
 */
package com.telnorio.ewano.core.data.repository.credit_managment;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.CreditManagementWebService;
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices;

import dagger.internal.Factory;

public final class CreditManagementRepositoryImpl_Factory implements Factory<CreditManagementRepositoryImpl> {
  private final Provider<CreditManagementWebService> webServiceProvider;

  private final Provider<CreditWebServices> creditWebServiceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public CreditManagementRepositoryImpl_Factory(
      Provider<CreditManagementWebService> webServiceProvider,
      Provider<CreditWebServices> creditWebServiceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.webServiceProvider = webServiceProvider;
    this.creditWebServiceProvider = creditWebServiceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CreditManagementRepositoryImpl get() {
    // The three providers are asked in parameter order, web service first; any reuse of those
    // objects is decided by the providers, so each call here still constructs a new repository.
    return newInstance(webServiceProvider.get(), creditWebServiceProvider.get(), dataStoreHelperProvider.get());
  }

  public static CreditManagementRepositoryImpl_Factory create(
      Provider<CreditManagementWebService> webServiceProvider,
      Provider<CreditWebServices> creditWebServiceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new CreditManagementRepositoryImpl_Factory(webServiceProvider, creditWebServiceProvider, dataStoreHelperProvider);
  }

  public static CreditManagementRepositoryImpl newInstance(
      CreditManagementWebService webService, CreditWebServices creditWebService,
      DataStoreHelper dataStoreHelper) {
    return new CreditManagementRepositoryImpl(webService, creditWebService, dataStoreHelper);
  }
}
