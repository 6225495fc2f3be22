package com.telnorio.ewano.ui.fragments.wallet

import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase

/** The stored wallet's cash balance, what a refund to a card can take (0 before any is stored). */
suspend operator fun WalletBalanceUseCase.invoke(): Long = getAllWalletBalanceFromLocal()?.walletCashBalance ?: 0L
