/*
 * Produces PrileRaDeepLinkProcessorUseCaseImpl from two domain use cases rather than repositories:
 * a shared configuration use case and a home host wallet balance aggregator. create stores both
 * providers, and get resolves them in field order and hands them to newInstance. newInstance is
 * the only place the constructor runs, so each get builds a new processor.
 */
package com.telnorio.ewano.data.usecase.credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.core.domain.wallet.HomeHostWalletBalanceAggregatorUseCase;

import dagger.internal.Factory;

/**
 * Supplies PrileRaDeepLinkProcessorUseCaseImpl with two dependencies; argument order in
 * newInstance must match the target constructor.
 */
public final class PrileRaDeepLinkProcessorUseCaseImpl_Factory implements Factory<PrileRaDeepLinkProcessorUseCaseImpl> {
  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  /**
   * Typed to the HomeHostWalletBalanceAggregatorUseCase interface, so whichever binding the graph
   * supplies for that type reaches the processor.
   */
  private final Provider<HomeHostWalletBalanceAggregatorUseCase> walletBalanceAggregatorUseCaseImpProvider;

  public PrileRaDeepLinkProcessorUseCaseImpl_Factory(
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider,
      Provider<HomeHostWalletBalanceAggregatorUseCase> walletBalanceAggregatorUseCaseImpProvider) {
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
    this.walletBalanceAggregatorUseCaseImpProvider = walletBalanceAggregatorUseCaseImpProvider;
  }

  @Override
  public PrileRaDeepLinkProcessorUseCaseImpl get() {
    // The configuration provider is queried before the wallet aggregator provider, so any work
    // done while resolving them happens in that order.
    return newInstance(configSharedUseCaseProvider.get(), walletBalanceAggregatorUseCaseImpProvider.get());
  }

  public static PrileRaDeepLinkProcessorUseCaseImpl_Factory create(
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider,
      Provider<HomeHostWalletBalanceAggregatorUseCase> walletBalanceAggregatorUseCaseImpProvider) {
    return new PrileRaDeepLinkProcessorUseCaseImpl_Factory(configSharedUseCaseProvider, walletBalanceAggregatorUseCaseImpProvider);
  }

  public static PrileRaDeepLinkProcessorUseCaseImpl newInstance(
      ConfigSharedUseCase configSharedUseCase,
      HomeHostWalletBalanceAggregatorUseCase walletBalanceAggregatorUseCaseImp) {
    return new PrileRaDeepLinkProcessorUseCaseImpl(configSharedUseCase, walletBalanceAggregatorUseCaseImp);
  }
}
