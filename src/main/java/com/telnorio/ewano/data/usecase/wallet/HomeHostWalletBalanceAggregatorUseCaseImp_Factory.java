/*
 * Assembles HomeHostWalletBalanceAggregatorUseCaseImp from three collaborators: a wallet balance
 * use case reading from memory, local storage or remote, a plain wallet balance use case, and the
 * shared configuration use case. create() stores one provider for each, get() resolves all three,
 * and newInstance passes them to the constructor in that order.
 */
package com.telnorio.ewano.data.usecase.wallet;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase;
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase;

import dagger.internal.Factory;

public final class HomeHostWalletBalanceAggregatorUseCaseImp_Factory implements Factory {
  private final Provider walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider;

  private final Provider walletBalanceUseCaseProvider;

  /**
   * Supplies the ConfigSharedUseCase argument; the field name drops the Config prefix, but the
   * cast in get() fixes its type.
   */
  private final Provider sharedUseCaseProvider;

  public HomeHostWalletBalanceAggregatorUseCaseImp_Factory(
      Provider walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider,
      Provider walletBalanceUseCaseProvider,
      Provider sharedUseCaseProvider) {
    this.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider = walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider;
    this.walletBalanceUseCaseProvider = walletBalanceUseCaseProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public HomeHostWalletBalanceAggregatorUseCaseImp get() {
    // The three providers are queried left to right in constructor order, and a wrong type from
    // any of them throws ClassCastException before the use case is built.
    return newInstance((WalletBalanceInMemoryOrLocalOrRemoteUseCase) walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get(), (WalletBalanceUseCase) walletBalanceUseCaseProvider.get(), (ConfigSharedUseCase) sharedUseCaseProvider.get());
  }

  public static HomeHostWalletBalanceAggregatorUseCaseImp_Factory create(
      Provider walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider,
      Provider walletBalanceUseCaseProvider,
      Provider sharedUseCaseProvider) {
    return new HomeHostWalletBalanceAggregatorUseCaseImp_Factory(walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider, walletBalanceUseCaseProvider, sharedUseCaseProvider);
  }

  public static HomeHostWalletBalanceAggregatorUseCaseImp newInstance(
      WalletBalanceInMemoryOrLocalOrRemoteUseCase walletBalanceInMemoryOrLocalOrRemoteUseCase,
      WalletBalanceUseCase walletBalanceUseCase, ConfigSharedUseCase sharedUseCase) {
    return new HomeHostWalletBalanceAggregatorUseCaseImp(walletBalanceInMemoryOrLocalOrRemoteUseCase, walletBalanceUseCase, sharedUseCase);
  }
}
