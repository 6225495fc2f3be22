/*
 * Supplies AboutUseCaseImpl objects to Dagger, each built around a ContentSharedUseCase taken from
 * a stored provider. get() resolves that provider on every call and routes the value through
 * newInstance, while create() only wraps the provider for later use.
 */
package com.telnorio.ewano.data.usecase.other.about;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase;

import dagger.internal.Factory;

public final class AboutUseCaseImpl_Factory implements Factory<AboutUseCaseImpl> {
  private final Provider<ContentSharedUseCase> sharedUseCaseProvider;

  public AboutUseCaseImpl_Factory(Provider<ContentSharedUseCase> sharedUseCaseProvider) {
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public AboutUseCaseImpl get() {
    return newInstance(sharedUseCaseProvider.get());
  }

  public static AboutUseCaseImpl_Factory create(
      Provider<ContentSharedUseCase> sharedUseCaseProvider) {
    return new AboutUseCaseImpl_Factory(sharedUseCaseProvider);
  }

  /**
   * Direct construction path, which get() also uses.
   */
  public static AboutUseCaseImpl newInstance(ContentSharedUseCase sharedUseCase) {
    return new AboutUseCaseImpl(sharedUseCase);
  }
}
