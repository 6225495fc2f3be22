/*
 * Holds the injected config, wallet balance and dispatcher use cases for the shop list screen,
 * which reads them straight from these public properties; the class has no logic of its own.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import javax.inject.Inject

class SoldaRoListViewModel @Inject constructor(
    val configSharedUseCase: ConfigSharedUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel()
