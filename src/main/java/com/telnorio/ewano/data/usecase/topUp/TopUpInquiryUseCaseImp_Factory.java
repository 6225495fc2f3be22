/*
 * Supplies TopUpInquiryUseCaseImp objects to Dagger from a Provider of TopUpInquiryRepository. The
 * provider is stored unchanged by the constructor and by create. On every get() its value is cast
 * and handed to newInstance, which builds a new use case.
 */
package com.telnorio.ewano.data.usecase.topUp;

import com.telnorio.ewano.core.data.repository.topUp.TopUpInquiryRepository;

import javax.inject.Provider;

public final class TopUpInquiryUseCaseImp_Factory implements dagger.internal.Factory {
  private final Provider topUpInquiryRepositoryProvider;

  public TopUpInquiryUseCaseImp_Factory(Provider topUpInquiryRepositoryProvider) {
    this.topUpInquiryRepositoryProvider = topUpInquiryRepositoryProvider;
  }

  public static TopUpInquiryUseCaseImp_Factory create(Provider topUpInquiryRepositoryProvider) {
    return new TopUpInquiryUseCaseImp_Factory(topUpInquiryRepositoryProvider);
  }

  public static TopUpInquiryUseCaseImp newInstance(TopUpInquiryRepository topUpInquiryRepository) {
    return new TopUpInquiryUseCaseImp(topUpInquiryRepository);
  }

  @Override
  public TopUpInquiryUseCaseImp get() {
    // The cast is the only type check on what the provider returns.
    return newInstance((TopUpInquiryRepository) topUpInquiryRepositoryProvider.get());
  }
}
