/*
 * Builds VoucherUseCaseImpl objects for dependency injection: get() pulls a VoucherRepository from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.telnorio.ewano.data.usecase.voucher;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.voucher.VoucherRepository;

import dagger.internal.Factory;

public final class VoucherUseCaseImpl_Factory implements Factory {
  private final Provider voucherRepositoryProvider;

  public VoucherUseCaseImpl_Factory(Provider voucherRepositoryProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  @Override
  public VoucherUseCaseImpl get() {
    // The raw provider is cast here, so a provider that yields anything other than a
    // VoucherRepository fails with ClassCastException on this call.
    return newInstance((VoucherRepository) voucherRepositoryProvider.get());
  }

  public static VoucherUseCaseImpl_Factory create(
      Provider voucherRepositoryProvider) {
    return new VoucherUseCaseImpl_Factory(voucherRepositoryProvider);
  }

  public static VoucherUseCaseImpl newInstance(VoucherRepository voucherRepository) {
    return new VoucherUseCaseImpl(voucherRepository);
  }
}
