/*
 * Turns a VoucherWebService into a VoucherRepository for injection. get() pulls the service from
 * the single provider, casts it and delegates to the static method, which calls
 * RepositoryModule.INSTANCE. The factory holds no other state and caches nothing.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.voucher.VoucherRepository;
import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideVoucherRepositoryFactory implements Factory {
  /**
   * Not checked for null when the factory is built. A null provider surfaces as
   * NullPointerException on the first get().
   */
  public final Provider voucherWebServiceProvider;

  public RepositoryModule_ProvideVoucherRepositoryFactory(
      Provider voucherWebServiceProvider) {
    this.voucherWebServiceProvider = voucherWebServiceProvider;
  }

  @Override
  public VoucherRepository get() {
    // A provider bound to another type throws ClassCastException here, before the module is
    // reached.
    return provideVoucherRepository((VoucherWebService) voucherWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideVoucherRepositoryFactory create(
      Provider voucherWebServiceProvider) {
    return new RepositoryModule_ProvideVoucherRepositoryFactory(voucherWebServiceProvider);
  }

  /**
   * The common path for get() and direct use. The module's result goes through Preconditions.checkNotNullFromProvides before being
   * returned.
   */
  public static VoucherRepository provideVoucherRepository(VoucherWebService voucherWebService) {
    VoucherRepository repository = RepositoryModule.INSTANCE.provideVoucherRepository(voucherWebService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
