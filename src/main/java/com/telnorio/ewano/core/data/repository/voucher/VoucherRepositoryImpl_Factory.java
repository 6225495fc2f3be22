/*
 * Builds a VoucherRepositoryImpl from the VoucherWebService that serviceProvider yields; get()
 * asks the provider again on every call and wraps the result in a new repository.
 */
package com.telnorio.ewano.core.data.repository.voucher;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService;

import javax.inject.Provider;

public final class VoucherRepositoryImpl_Factory implements Provider {
  private final Provider serviceProvider;

  public VoucherRepositoryImpl_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VoucherRepositoryImpl get() {
    // The raw Provider result is cast, so a provider of another type fails here with
    // ClassCastException.
    return newInstance((VoucherWebService) serviceProvider.get());
  }

  public static VoucherRepositoryImpl_Factory create(Provider serviceProvider) {
    return new VoucherRepositoryImpl_Factory(serviceProvider);
  }

  public static VoucherRepositoryImpl newInstance(VoucherWebService service) {
    return new VoucherRepositoryImpl(service);
  }
}
