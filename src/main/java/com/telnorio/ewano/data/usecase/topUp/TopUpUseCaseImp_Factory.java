/*
 * Supplies TopUpUseCaseImp objects to Dagger from two providers, a TopUpRepository and a
 * TopUpInquiryUseCase, so one use case is built on top of another. Both providers are read only in
 * get(), once each per call, and their values go to newInstance, which constructs a new use case
 * each time.
 */
package com.telnorio.ewano.data.usecase.topUp;

import com.telnorio.ewano.core.data.repository.topUp.TopUpRepository;
import com.telnorio.ewano.core.domain.topUp.TopUpInquiryUseCase;

import javax.inject.Provider;

public final class TopUpUseCaseImp_Factory implements dagger.internal.Factory {
  private final Provider topUpRepositoryProvider;

  private final Provider topUpInquiryUseCaseProvider;

  /**
   * Both arguments are Provider, so swapping them compiles and only fails as a ClassCastException
   * when get() runs.
   */
  public TopUpUseCaseImp_Factory(Provider topUpRepositoryProvider,
      Provider topUpInquiryUseCaseProvider) {
    this.topUpRepositoryProvider = topUpRepositoryProvider;
    this.topUpInquiryUseCaseProvider = topUpInquiryUseCaseProvider;
  }

  public static TopUpUseCaseImp_Factory create(Provider topUpRepositoryProvider,
      Provider topUpInquiryUseCaseProvider) {
    // Keeps the argument order of the constructor: repository first, then the inquiry use case.
    return new TopUpUseCaseImp_Factory(topUpRepositoryProvider, topUpInquiryUseCaseProvider);
  }

  public static TopUpUseCaseImp newInstance(TopUpRepository topUpRepository, TopUpInquiryUseCase topUpInquiryUseCase) {
    return new TopUpUseCaseImp(topUpRepository, topUpInquiryUseCase);
  }

  @Override
  public TopUpUseCaseImp get() {
    // The arguments are evaluated from left to right, so the repository provider is called first.
    // A failed cast on it stops the call before the inquiry provider is read.
    return newInstance((TopUpRepository) topUpRepositoryProvider.get(), (TopUpInquiryUseCase) topUpInquiryUseCaseProvider.get());
  }
}
