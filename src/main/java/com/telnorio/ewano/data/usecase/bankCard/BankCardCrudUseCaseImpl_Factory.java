/*
 * Supplies BankCardCrudUseCaseImpl objects to Dagger from five dependency providers, covering bank
 * card and config repositories, two use cases and coroutine dispatchers. Each provider is stored
 * at construction and resolved only inside get(), which hands the results to newInstance() in a
 * fixed order. create() builds a factory from the same providers, while newInstance() builds the
 * use case from ready objects.
 */
package com.telnorio.ewano.data.usecase.bankCard;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository;
import com.telnorio.ewano.core.data.repository.config.ConfigRepository;
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankCardCrudUseCaseImpl_Factory implements Factory<BankCardCrudUseCaseImpl> {
  private final Provider<BankCardRepository> bankCardRepositoryProvider;

  private final Provider<GeneralUseCase> generalUseCaseProvider;

  private final Provider<ConfigBanksUseCase> configBanksUseCaseProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public BankCardCrudUseCaseImpl_Factory(Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<GeneralUseCase> generalUseCaseProvider,
      Provider<ConfigBanksUseCase> configBanksUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
    this.generalUseCaseProvider = generalUseCaseProvider;
    this.configBanksUseCaseProvider = configBanksUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public BankCardCrudUseCaseImpl get() {
    // All five providers are queried on every call, left to right in argument order; if one
    // throws, the later providers are never read and no use case is built.
    return newInstance(bankCardRepositoryProvider.get(), generalUseCaseProvider.get(), configBanksUseCaseProvider.get(), coroutineDispatchersProvider.get(), configRepositoryProvider.get());
  }

  public static BankCardCrudUseCaseImpl_Factory create(
      Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<GeneralUseCase> generalUseCaseProvider,
      Provider<ConfigBanksUseCase> configBanksUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new BankCardCrudUseCaseImpl_Factory(bankCardRepositoryProvider, generalUseCaseProvider, configBanksUseCaseProvider, coroutineDispatchersProvider, configRepositoryProvider);
  }

  /**
   * Arguments are positional: repository is the BankCardRepository and repository1 the
   * ConfigRepository. Because every parameter has a distinct type, a swapped order fails to
   * compile rather than miswiring a dependency.
   */
  public static BankCardCrudUseCaseImpl newInstance(BankCardRepository repository,
      GeneralUseCase guc, ConfigBanksUseCase cbuc,
      CoroutineDispatchers dispatchers, ConfigRepository repository1) {
    return new BankCardCrudUseCaseImpl(repository, guc, cbuc, dispatchers, repository1);
  }
}
