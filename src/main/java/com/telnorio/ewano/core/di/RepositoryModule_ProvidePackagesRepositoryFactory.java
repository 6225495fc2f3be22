/*
 * Assembles a PackagesRepository from four dependencies: coroutine dispatchers, a
 * TopUpPackagesWebService, a ConfirmWebService and a ConfigSharedUseCase. get() fetches each one
 * from its own provider, casts it, and passes all four to the static providePackagesRepository.
 * That method calls RepositoryModule.INSTANCE and null-checks the result. create() takes the
 * providers in the same order as the constructor.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpPackagesWebService;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class RepositoryModule_ProvidePackagesRepositoryFactory implements Factory {
  public final Provider dispatchersProvider;

  /**
   * Yields the top-up packages web service. Both this field and confirmServiceProvider hold web
   * services, so swapping them shows up only as a ClassCastException in get().
   */
  public final Provider serviceProvider;

  public final Provider confirmServiceProvider;

  public final Provider configUseCaseProvider;

  /**
   * The providers are stored as given, without null checks. A null provider fails with
   * NullPointerException only when get() uses it.
   */
  public RepositoryModule_ProvidePackagesRepositoryFactory(
      Provider dispatchersProvider,
      Provider serviceProvider,
      Provider confirmServiceProvider,
      Provider configUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.serviceProvider = serviceProvider;
    this.confirmServiceProvider = confirmServiceProvider;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public PackagesRepository get() {
    // Providers are asked left to right: dispatchers, packages service, confirm service, then
    // config use case. If an earlier one throws, the later ones are not asked and the module is
    // not called.
    return providePackagesRepository((CoroutineDispatchers) dispatchersProvider.get(), (TopUpPackagesWebService) serviceProvider.get(), (ConfirmWebService) confirmServiceProvider.get(), (ConfigSharedUseCase) configUseCaseProvider.get());
  }

  public static RepositoryModule_ProvidePackagesRepositoryFactory create(
      Provider dispatchersProvider,
      Provider serviceProvider,
      Provider confirmServiceProvider,
      Provider configUseCaseProvider) {
    return new RepositoryModule_ProvidePackagesRepositoryFactory(dispatchersProvider, serviceProvider, confirmServiceProvider, configUseCaseProvider);
  }

  public static PackagesRepository providePackagesRepository(CoroutineDispatchers dispatchers,
      TopUpPackagesWebService service, ConfirmWebService confirmService,
      ConfigSharedUseCase configUseCase) {
    PackagesRepository repository = RepositoryModule.INSTANCE.providePackagesRepository(dispatchers, service, confirmService, configUseCase);
    // The result is passed to Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
