package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase

/** Runs [action] for each wallet balance kept locally (none before the wallet has been loaded). */
suspend operator fun WalletBalanceUseCase.invoke(action: (WalletBalancesEntity) -> Unit) {
    getAllWalletBalanceFromLocal()?.balances?.forEach(action)
}

/** A balance's id, as the shop list filters by (the home path passes the same ids). */
val WalletBalancesEntity.walletId: String get() = balanceId
