/*
 * Builds DirectDebitRepositoryImpl for Dagger from two providers, one for DirectDebitWebService
 * and one for CoroutineDispatchers. Both are held unresolved; get() fetches the web service first
 * and the dispatchers second, then passes them in that same order to newInstance(), which invokes
 * the constructor.
 */
package com.telnorio.ewano.core.data.repository.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitWebService;

import dagger.internal.Factory;

public final class DirectDebitRepositoryImpl_Factory implements Factory<DirectDebitRepositoryImpl> {
  private final Provider<DirectDebitWebService> debitWebServiceProvider;

  /**
   * Supplies the CoroutineDispatchers object given to the repository as its dispatcher argument;
   * like the web service provider, it is read once per get().
   */
  private final Provider<CoroutineDispatchers> dispatcherProvider;

  public DirectDebitRepositoryImpl_Factory(
      Provider<DirectDebitWebService> debitWebServiceProvider,
      Provider<CoroutineDispatchers> dispatcherProvider) {
    this.debitWebServiceProvider = debitWebServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DirectDebitRepositoryImpl get() {
    return newInstance(debitWebServiceProvider.get(), dispatcherProvider.get());
  }

  public static DirectDebitRepositoryImpl_Factory create(
      Provider<DirectDebitWebService> debitWebServiceProvider,
      Provider<CoroutineDispatchers> dispatcherProvider) {
    return new DirectDebitRepositoryImpl_Factory(debitWebServiceProvider, dispatcherProvider);
  }

  public static DirectDebitRepositoryImpl newInstance(DirectDebitWebService debitWebService,
      CoroutineDispatchers dispatcher) {
    return new DirectDebitRepositoryImpl(debitWebService, dispatcher);
  }
}
