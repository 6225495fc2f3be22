package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.topUp.TopUpInquiryRepository;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpInquiryWebService;

import dagger.internal.Factory;

/**
 * Supplies TopUpInquiryRepository from a TopUpInquiryWebService provider. No instance is kept, so
 * every get() makes a new module call.
 */
public final class RepositoryModule_ProvideTopUpInquiryRepositoryFactory implements Factory {
  public final Provider topUpInquiryWebServiceProvider;

  public RepositoryModule_ProvideTopUpInquiryRepositoryFactory(
      Provider topUpInquiryWebServiceProvider) {
    this.topUpInquiryWebServiceProvider = topUpInquiryWebServiceProvider;
  }

  /**
   * The cast assumes a TopUpInquiryWebService binding. A wrong binding throws ClassCastException
   * before any repository exists.
   */
  @Override
  public TopUpInquiryRepository get() {
    return provideTopUpInquiryRepository((TopUpInquiryWebService) topUpInquiryWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideTopUpInquiryRepositoryFactory create(
      Provider topUpInquiryWebServiceProvider) {
    return new RepositoryModule_ProvideTopUpInquiryRepositoryFactory(topUpInquiryWebServiceProvider);
  }

  /**
   * Shared by get() and callers holding a web service already. The repository is passed to Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static TopUpInquiryRepository provideTopUpInquiryRepository(
      TopUpInquiryWebService topUpInquiryWebService) {
    TopUpInquiryRepository repository = RepositoryModule.INSTANCE.provideTopUpInquiryRepository(topUpInquiryWebService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
