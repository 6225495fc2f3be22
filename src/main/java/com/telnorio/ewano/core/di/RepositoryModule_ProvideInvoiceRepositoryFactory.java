/*
 * Supplies InvoiceRepository to Dagger from an InvoiceWebService and an Android Context. get()
 * resolves both providers, web service first, and forwards them to the static provide method. That
 * method asks the module singleton for the repository and throws NullPointerException on null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.invoice.InvoiceRepository;
import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideInvoiceRepositoryFactory implements Factory<InvoiceRepository> {
  public final Provider<InvoiceWebService> webServiceProvider;

  /**
   * Supplies the Android Context that the module receives as its second argument. Which Context it
   * is depends on the binding this provider comes from.
   */
  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideInvoiceRepositoryFactory(
      Provider<InvoiceWebService> webServiceProvider, Provider<Context> contextProvider) {
    this.webServiceProvider = webServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceRepository get() {
    // Both providers are asked again on every call, and no result is kept here.
    return provideInvoiceRepository(webServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideInvoiceRepositoryFactory create(
      Provider<InvoiceWebService> webServiceProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideInvoiceRepositoryFactory(webServiceProvider, contextProvider);
  }

  /**
   * Both values go to the module unchanged. The result passes through Preconditions.checkNotNullFromProvides before return.
   */
  public static InvoiceRepository provideInvoiceRepository(InvoiceWebService webService,
      Context context) {
    InvoiceRepository repository = RepositoryModule.INSTANCE.provideInvoiceRepository(webService, context);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
