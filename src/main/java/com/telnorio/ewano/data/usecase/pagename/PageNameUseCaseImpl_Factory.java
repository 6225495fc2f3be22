/*
 * Builds PageNameUseCaseImpl objects for Dagger from a PageNameRepository provider and a
 * TimeUseCase provider. The constructor or create() stores both providers unresolved. get()
 * resolves them on each call and passes them to newInstance, which calls the use case constructor.
 */
package com.telnorio.ewano.data.usecase.pagename;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.pagename.PageNameRepository;
import com.telnorio.ewano.core.domain.time.TimeUseCase;

import dagger.internal.Factory;

public final class PageNameUseCaseImpl_Factory implements Factory<PageNameUseCaseImpl> {
  private final Provider<PageNameRepository> pageNameRepositoryProvider;

  private final Provider<TimeUseCase> timeUseCaseProvider;

  public PageNameUseCaseImpl_Factory(Provider<PageNameRepository> pageNameRepositoryProvider,
      Provider<TimeUseCase> timeUseCaseProvider) {
    this.pageNameRepositoryProvider = pageNameRepositoryProvider;
    this.timeUseCaseProvider = timeUseCaseProvider;
  }

  /**
   * The repository goes first and the time use case second, matching the constructor's parameter
   * order.
   */
  @Override
  public PageNameUseCaseImpl get() {
    return newInstance(pageNameRepositoryProvider.get(), timeUseCaseProvider.get());
  }

  public static PageNameUseCaseImpl_Factory create(
      Provider<PageNameRepository> pageNameRepositoryProvider,
      Provider<TimeUseCase> timeUseCaseProvider) {
    return new PageNameUseCaseImpl_Factory(pageNameRepositoryProvider, timeUseCaseProvider);
  }

  public static PageNameUseCaseImpl newInstance(PageNameRepository pageNameRepository,
      TimeUseCase timeUseCase) {
    return new PageNameUseCaseImpl(pageNameRepository, timeUseCase);
  }
}
