/*
 * Makes QrRepositoryImpl instances from a QrWebService provider kept in a final field and read
 * only when get() runs.
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.QrWebService;

import dagger.internal.Factory;

public final class QrRepositoryImpl_Factory implements Factory {
  private final Provider qrWebServiceProvider;

  public QrRepositoryImpl_Factory(Provider qrWebServiceProvider) {
    this.qrWebServiceProvider = qrWebServiceProvider;
  }

  public static QrRepositoryImpl_Factory create(Provider qrWebServiceProvider) {
    return new QrRepositoryImpl_Factory(qrWebServiceProvider);
  }

  public static QrRepositoryImpl newInstance(QrWebService qrWebService) {
    return new QrRepositoryImpl(qrWebService);
  }

  @Override
  public QrRepositoryImpl get() {
    // A provider returning something other than QrWebService fails at this cast; otherwise a new
    // repository comes back per call.
    return newInstance((QrWebService) this.qrWebServiceProvider.get());
  }
}
