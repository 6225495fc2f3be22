/*
 * Supplies BriviVelUseCaseImpl objects to Dagger from a single BriviVelRepository provider. The
 * provider is stored unresolved. get() pulls a repository from it and passes it through
 * newInstance to the constructor, while create() only wraps the provider.
 */
package com.telnorio.ewano.data.usecase.organization_credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.organization_credit.BriviVelRepository;

import dagger.internal.Factory;

/**
 * Each get() creates a separate BriviVelUseCaseImpl. Repeated calls never share an instance.
 */
public final class BriviVelUseCaseImpl_Factory implements Factory<BriviVelUseCaseImpl> {
  private final Provider<BriviVelRepository> repositoryProvider;

  public BriviVelUseCaseImpl_Factory(Provider<BriviVelRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BriviVelUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static BriviVelUseCaseImpl_Factory create(
      Provider<BriviVelRepository> repositoryProvider) {
    return new BriviVelUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, so callers already holding a repository can build the use case directly.
   */
  public static BriviVelUseCaseImpl newInstance(BriviVelRepository repository) {
    return new BriviVelUseCaseImpl(repository);
  }
}
