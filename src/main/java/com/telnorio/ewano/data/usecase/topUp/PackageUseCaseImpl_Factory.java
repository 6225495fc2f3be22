package com.telnorio.ewano.data.usecase.topUp;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepository;
import com.telnorio.ewano.core.domain.packages.PackageHistoryUseCase;

import javax.inject.Provider;

/**
 * Supplies PackageUseCaseImpl objects to Dagger from three providers: a PackagesRepository,
 * CoroutineDispatchers and a PackageHistoryUseCase. The providers are stored at construction and
 * are read only inside get(), once each per call. Their values are cast and passed to newInstance,
 * which calls the three-argument constructor, so every get() yields a new use case.
 */
public final class PackageUseCaseImpl_Factory implements dagger.internal.Factory {
  private final Provider packagesRepositoryProvider;

  private final Provider coroutineDispatchersProvider;

  private final Provider packageHistoryUseCaseProvider;

  /**
   * The constructor and create take the providers in one positional order, repository,
   * dispatchers, history. They are all Provider, so swapping two compiles and only fails in
   * get().
   */
  public PackageUseCaseImpl_Factory(Provider packagesRepositoryProvider,
      Provider coroutineDispatchersProvider, Provider packageHistoryUseCaseProvider) {
    this.packagesRepositoryProvider = packagesRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.packageHistoryUseCaseProvider = packageHistoryUseCaseProvider;
  }

  public static PackageUseCaseImpl_Factory create(Provider packagesRepositoryProvider,
      Provider coroutineDispatchersProvider, Provider packageHistoryUseCaseProvider) {
    // Passes the providers on in the order it received them, so callers of create and of the
    // constructor must use the same order.
    return new PackageUseCaseImpl_Factory(packagesRepositoryProvider, coroutineDispatchersProvider, packageHistoryUseCaseProvider);
  }

  public static PackageUseCaseImpl newInstance(PackagesRepository packagesRepository, CoroutineDispatchers coroutineDispatchers, PackageHistoryUseCase packageHistoryUseCase) {
    return new PackageUseCaseImpl(packagesRepository, coroutineDispatchers, packageHistoryUseCase);
  }

  @Override
  public PackageUseCaseImpl get() {
    // Java evaluates the arguments from left to right, so the repository provider is read first,
    // then the dispatchers and then the history provider. If any cast throws ClassCastException,
    // the providers after it are not called and no use case is built.
    return newInstance((PackagesRepository) packagesRepositoryProvider.get(), (CoroutineDispatchers) coroutineDispatchersProvider.get(), (PackageHistoryUseCase) packageHistoryUseCaseProvider.get());
  }
}
