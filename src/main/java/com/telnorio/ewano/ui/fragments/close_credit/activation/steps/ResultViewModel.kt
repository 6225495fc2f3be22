/*
 * Holds the event streams that ResultFragment emits into and collects from. nextStepEvents and
 * errorEvents replay their latest value, so a recreated view gets the last step and error back.
 * The other four flows keep no replay, so anything emitted while no one is collecting is lost.
 * Each of those flows is paired with a read-only view for collectors, while the mutable flow stays
 * public so the fragment can emit into it.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import android.util.Log
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

class ResultViewModel(
    val prileRaUseCase: PrileRaUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    private val walletBalance: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
) : ViewModel() {

    private val tag = ResultViewModel::class.java.simpleName

    /** The wallet balance use case under the name the split-out bodies (app.prilera.activation) use. */
    val walletBalanceUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase get() = walletBalance

    /**
     * replay = 1 keeps the last step, null included, for any later collector.
     */
    val nextStepEvents = MutableSharedFlow<NextStepResult?>(replay = 1)

    val errorEvents = MutableSharedFlow<String?>(replay = 1)

    // latest next step paired with the latest error
    val combinedState = combine(
        nextStepEvents.asSharedFlow(),
        errorEvents.asSharedFlow(),
    ) { nextStep, error ->
        if (error != null) Log.e(tag, error)
        nextStep to error
    }

    val resultEvents = MutableSharedFlow<Boolean>()
    val resultEventsFlow = resultEvents.asSharedFlow()
    val navigationEvents = MutableSharedFlow<ActivationNavigation>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()
    val dialogEvents = MutableSharedFlow<ActivationDialog>()
    val dialogEventsFlow = dialogEvents.asSharedFlow()
    val toastEvents = MutableSharedFlow<String>()
    val toastEventsFlow = toastEvents.asSharedFlow()

}
