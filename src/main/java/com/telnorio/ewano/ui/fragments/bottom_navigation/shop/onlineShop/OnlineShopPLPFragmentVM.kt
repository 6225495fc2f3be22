/*
 * Gives the online shop list its configuration access and the wallet balance ids.
 * getWalletBalanceIdsLocal creates a list, launches collectWalletBalanceIds with it on the IO
 * dispatcher with a supervisor job, and returns that same list object to the caller.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onlineshop.collectWalletBalanceIds

@HiltViewModel
class OnlineShopPLPFragmentVM @Inject constructor(
    val sharedUseCase: ConfigSharedUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers

): ViewModel() {

    /**
     * Read once, when the view model is created.
     */
    val configuration = sharedUseCase.getConfigFromMemoryOrLocal().configuration

    fun getWalletBalanceIdsLocal(): List<String> {
        val balanceIds = ArrayList<String>()
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            collectWalletBalanceIds(balanceIds)
        }
        return balanceIds
    }

}
