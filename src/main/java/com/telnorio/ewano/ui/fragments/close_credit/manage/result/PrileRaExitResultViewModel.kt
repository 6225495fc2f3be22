/*
 * Refreshes the wallet balance on the IO dispatcher and reports progress as a Boolean flag that is
 * true while the refresh runs. The collector turns request states into the same flag, which is
 * true only for Loading.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrileRaExitResultViewModel @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
) : ViewModel() {

    /**
     * A replay of one keeps the last flag, so a screen that subscribes after loadWalletBalance has
     * started still learns the loading state. For example, subscribing after true and then false
     * yields false.
     */
    private val mutableState = MutableSharedFlow<Boolean>(replay = 1)
    val state = mutableState.asSharedFlow()
    /** The wallet balance use case, under the name the split-out balance update (walletBalanceUpdate) reads it by. */
    val walletUseCase get() = walletBalanceInMemoryOrLocalOrRemoteUseCase
    /** Request states reach the screen as the loading flag (the dispatcher's kind 3). */
    val collector = kotlinx.coroutines.flow.FlowCollector<com.telnorio.ewano.core.data.ResponseState<*>> { mutableState.emit(it is com.telnorio.ewano.core.data.ResponseState.Loading) }

    /**
     * Each call launches its own coroutine. With two overlapping calls, each emits its own true
     * and false, so the flag can turn false while the other call is still running.
     */
    fun loadWalletBalance() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            mutableState.emit(true)
            // This call suspends until the update returns, so false is emitted only after it
            // finishes.
            walletBalanceInMemoryOrLocalOrRemoteUseCase.updateWalletBalance()
            mutableState.emit(false)
        }
    }
}
