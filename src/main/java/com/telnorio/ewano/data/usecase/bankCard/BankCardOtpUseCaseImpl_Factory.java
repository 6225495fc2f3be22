/*
 * Supplies BankCardOtpUseCaseImpl objects to Dagger from a BankCardRepository provider and a
 * DataStoreHelper provider, both resolved only when get() is invoked.
 */
package com.telnorio.ewano.data.usecase.bankCard;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankCardOtpUseCaseImpl_Factory implements Factory<BankCardOtpUseCaseImpl> {
  private final Provider<BankCardRepository> bankCardRepositoryProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public BankCardOtpUseCaseImpl_Factory(Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public BankCardOtpUseCaseImpl get() {
    // Each call resolves both providers again, so whether the helper and repository are shared
    // follows their own bindings rather than this factory.
    return newInstance(bankCardRepositoryProvider.get(), dataStoreHelperProvider.get());
  }

  public static BankCardOtpUseCaseImpl_Factory create(
      Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new BankCardOtpUseCaseImpl_Factory(bankCardRepositoryProvider, dataStoreHelperProvider);
  }

  /**
   * Builds the use case directly from resolved objects, the repository first and the helper
   * second, without going through any provider.
   */
  public static BankCardOtpUseCaseImpl newInstance(BankCardRepository repository,
      DataStoreHelper helper) {
    return new BankCardOtpUseCaseImpl(repository, helper);
  }
}
