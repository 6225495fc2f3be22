/*
 * Supplies PackagesRepositoryImp objects to Dagger from four providers: coroutine dispatchers, the
 * top-up packages web service, the confirm web service and the shared config use case.
 * Construction and create only store the providers. Dependencies are resolved later in get, in
 * that same fixed order, and are then handed to newInstance, which calls the repository
 * constructor with the matching arguments.
 */
package com.telnorio.ewano.core.data.repository.topUp;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpPackagesWebService;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class PackagesRepositoryImp_Factory implements Factory<PackagesRepositoryImp> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TopUpPackagesWebService> packagesWebServiceProvider;

  private final Provider<ConfirmWebService> confirmWebServiceProvider;

  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  /**
   * The parameter order here is the order in which get resolves the providers.
   */
  public PackagesRepositoryImp_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TopUpPackagesWebService> packagesWebServiceProvider,
      Provider<ConfirmWebService> confirmWebServiceProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.packagesWebServiceProvider = packagesWebServiceProvider;
    this.confirmWebServiceProvider = confirmWebServiceProvider;
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
  }

  @Override
  public PackagesRepositoryImp get() {
    // Calls each provider's get once per call, left to right, so a provider with side effects on
    // lookup runs in this order. A new repository is built every time.
    return newInstance(coroutineDispatchersProvider.get(), packagesWebServiceProvider.get(), confirmWebServiceProvider.get(), configSharedUseCaseProvider.get());
  }

  /**
   * Wraps the four providers without resolving any of them, so none of the dependencies needs to
   * be ready yet.
   */
  public static PackagesRepositoryImp_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TopUpPackagesWebService> packagesWebServiceProvider,
      Provider<ConfirmWebService> confirmWebServiceProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    return new PackagesRepositoryImp_Factory(coroutineDispatchersProvider, packagesWebServiceProvider, confirmWebServiceProvider, configSharedUseCaseProvider);
  }

  /**
   * Builds the repository from four dependencies already in hand, with no provider lookup; the
   * argument order must match the repository constructor.
   */
  public static PackagesRepositoryImp newInstance(CoroutineDispatchers coroutineDispatchers,
      TopUpPackagesWebService packagesWebService, ConfirmWebService confirmWebService,
      ConfigSharedUseCase configSharedUseCase) {
    return new PackagesRepositoryImp(coroutineDispatchers, packagesWebService, confirmWebService, configSharedUseCase);
  }
}
