/*
 * Supplies FaqUseCaseImpl objects to Dagger, each built around a ContentSharedUseCase from a
 * stored provider. The factory holds the provider rather than a resolved value. So get() asks the
 * provider again every time and passes the result through newInstance to the constructor.
 */
package com.telnorio.ewano.data.usecase.other.faq;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase;

import dagger.internal.Factory;

public final class FaqUseCaseImpl_Factory implements Factory<FaqUseCaseImpl> {
  private final Provider<ContentSharedUseCase> contentSharedUseCaseProvider;

  public FaqUseCaseImpl_Factory(Provider<ContentSharedUseCase> contentSharedUseCaseProvider) {
    this.contentSharedUseCaseProvider = contentSharedUseCaseProvider;
  }

  @Override
  public FaqUseCaseImpl get() {
    return newInstance(contentSharedUseCaseProvider.get());
  }

  public static FaqUseCaseImpl_Factory create(
      Provider<ContentSharedUseCase> contentSharedUseCaseProvider) {
    return new FaqUseCaseImpl_Factory(contentSharedUseCaseProvider);
  }

  public static FaqUseCaseImpl newInstance(ContentSharedUseCase contentSharedUseCase) {
    return new FaqUseCaseImpl(contentSharedUseCase);
  }
}
