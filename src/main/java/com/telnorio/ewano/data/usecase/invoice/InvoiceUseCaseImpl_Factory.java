/*
 * Produces InvoiceUseCaseImpl objects for Dagger. On every get it takes an InvoiceRepository from
 * the stored provider and hands it to the constructor through newInstance.
 */
package com.telnorio.ewano.data.usecase.invoice;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.invoice.InvoiceRepository;

import dagger.internal.Factory;

public final class InvoiceUseCaseImpl_Factory implements Factory {
  private final Provider invoiceRepositoryProvider;

  public InvoiceUseCaseImpl_Factory(Provider invoiceRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public InvoiceUseCaseImpl get() {
    return newInstance((InvoiceRepository) invoiceRepositoryProvider.get());
  }

  /**
   * This only wraps the constructor: it neither reads the provider nor checks it for null.
   */
  public static InvoiceUseCaseImpl_Factory create(
      Provider invoiceRepositoryProvider) {
    return new InvoiceUseCaseImpl_Factory(invoiceRepositoryProvider);
  }

  public static InvoiceUseCaseImpl newInstance(InvoiceRepository invoiceRepository) {
    return new InvoiceUseCaseImpl(invoiceRepository);
  }
}
