/*
 * Backs the lost-card result screen. It holds a loading flag and two result streams: events
 * carries the card-activation result and secondEvents carries the lost-without-reissue result. The
 * _events and _loading getters hand out the mutable flows, so code given this view model can emit
 * results and loading changes into them.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.lossreport.ActivateWalletCard
import app.card.lossreport.MarkWalletCardLost
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SuccessOfGalnoTiaFragmentVM @Inject constructor(
    val creditUseCase: CreditUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    private val infoEvents = MutableSharedFlow<Int>()

    private val loadingState =
        MutableStateFlow(false)
    val loading = loadingState.asStateFlow()


    /**
     * The element type is nullable, so a null can be emitted here, unlike on secondEventState.
     * Without replay, results emitted while no one collects are lost.
     */
    private val eventState = MutableSharedFlow<ResponseState<*>?>()
    val events = eventState.asSharedFlow()
    /**
     * These return the private mutable flows themselves, not read-only views.
     */
    val _events get() = eventState
    val _loading get() = loadingState

    val secondEventState = MutableSharedFlow<ResponseState<*>>()
    val secondEvents = secondEventState.asSharedFlow()

    /**
     * This launches on viewModelScope's main dispatcher. From the main thread the new value is
     * visible to the fragment's loading collector right away.
     */
    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            loadingState.value = loading
        }
    }

    // Sets the wallet card active again; its result comes back on events.
    suspend fun activateWalletCard() = ActivateWalletCard(this)()

    // Reports the wallet card lost without reissue; its result comes back on secondEvents.
    suspend fun markWalletCardLost() = MarkWalletCardLost(this)()
}
