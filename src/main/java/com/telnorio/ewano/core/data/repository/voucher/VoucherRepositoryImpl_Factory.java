package com.telnorio.ewano.core.data.repository.voucher;

import Z8.a_2;

import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService;

import z8.c_2;

/**
 * Each get() builds a new VoucherRepositoryImpl from whatever the service provider returns at that
 * moment.
 */
public final class VoucherRepositoryImpl_Factory implements c_2 {
  private final a_2 serviceProvider;

  public VoucherRepositoryImpl_Factory(a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VoucherRepositoryImpl get() {
    // The cast throws ClassCastException if the provider yields anything other than a
    // VoucherWebService.
    return newInstance((VoucherWebService) serviceProvider.get());
  }

  public static VoucherRepositoryImpl_Factory create(a_2 serviceProvider) {
    return new VoucherRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * The static form lets callers build the repository from a service they already hold, without
   * this factory.
   */
  public static VoucherRepositoryImpl newInstance(VoucherWebService service) {
    return new VoucherRepositoryImpl(service);
  }
}
