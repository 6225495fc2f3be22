/*
 * Builds AppVersionCodeUseCaseImpl objects for Dagger's dependency graph from a single
 * LocalRepository provider, which is stored at construction and read only when get() is called.
 */
package com.telnorio.ewano.data.usecase.app_versoin;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.local.LocalRepository;

import dagger.internal.Factory;

public final class AppVersionCodeUseCaseImpl_Factory implements Factory<AppVersionCodeUseCaseImpl> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public AppVersionCodeUseCaseImpl_Factory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AppVersionCodeUseCaseImpl get() {
    // The repository is fetched from its provider on every get() call, so whether instances share
    // one repository depends on that provider's binding.
    return newInstance(localRepositoryProvider.get());
  }

  public static AppVersionCodeUseCaseImpl_Factory create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new AppVersionCodeUseCaseImpl_Factory(localRepositoryProvider);
  }

  public static AppVersionCodeUseCaseImpl newInstance(LocalRepository repository) {
    return new AppVersionCodeUseCaseImpl(repository);
  }
}
