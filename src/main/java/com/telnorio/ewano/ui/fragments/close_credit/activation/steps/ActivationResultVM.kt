/*
 * Holds the use cases that Hilt injects for the result step and exposes them to the helpers in
 * app.prilera.activation; refreshWalletBalance is the only work it starts itself.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import app.prilera.activation.ActivationWalletUpdater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.core.domain.support.SupportUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ActivationResultVM @Inject constructor(
    val prileRaUseCase: PrileRaUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val supportUseCase: SupportUseCase,
    val walletBalance: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
) : ViewModel() {
    /**
     * With no replay and no buffer, an event emitted while nothing collects eventFlow is lost, and
     * emit suspends until the collectors present take it.
     */
    val events = MutableSharedFlow<ResponseState<*>>()
    val eventFlow = events.asSharedFlow()

    /** The wallet balance use case under the name the split-out bodies (app.prilera.activation) use. */
    val walletBalanceUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase get() = walletBalance

    /** Updates the wallet balance after a successful activation (ActivationWalletUpdater, on the IO dispatcher). */
    fun refreshWalletBalance() {
        // Launched in viewModelScope, the update is cancelled when the view model is cleared.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            ActivationWalletUpdater(this@ActivationResultVM)()
        }
    }
}
