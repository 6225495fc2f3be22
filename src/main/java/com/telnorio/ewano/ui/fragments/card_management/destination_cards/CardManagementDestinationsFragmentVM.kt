package com.telnorio.ewano.ui.fragments.card_management.destination_cards

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import dialog.FlowCollectors
import dialog.MutableStateFlow2
import dialog.StateFlowHolder

class CardManagementDestinationsFragmentVM(
     val bankCardCrudUseCase: BankCardCrudUseCase,
     val profileDestinationBankCardUseCase: ProfileDestinationBankCardUseCase,
     val profileUpdateUseCase: ProfileUpdateUseCase,
     coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * Zero replay with a buffer of 7, so an event emitted before the fragment starts collecting is
     * not replayed to it.
     */
    private val _events: MutableStateFlow2 = FlowCollectors.sharedFlow(0, 7, null)
    val events = StateFlowHolder(_events)

    /**
     * Same buffering as events. A late subscriber gets no earlier state, which is why the fragment
     * starts collecting before it triggers the load.
     */
    private val _state: MutableStateFlow2 = FlowCollectors.sharedFlow(0, 7, null)
    val state = StateFlowHolder(_state)

    private val dispatchers: CoroutineDispatchers = coroutineDispatchers

    /**
     * Fixed key used to tag the destination card data for this screen.
     */
    val cardsTag: String = "paymentDestinationCards"
}
