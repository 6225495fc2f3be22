package com.telnorio.ewano.ui.fragments.card_management.hub_cards

import androidx.lifecycle.ViewModel
import cardmanagement.CardManagementListener
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.hub.HubUseCase
import dialog.FlowCollectors
import dialog.MutableStateFlow2
import dialog.StateFlowHolder

class CardManagementHubsFragmentVM(
     val bankCardCrudUseCase: BankCardCrudUseCase,
     val hubUseCase: HubUseCase,
) : ViewModel() {

    /**
     * Kept here, not only in the fragment, so that it survives fragment view recreation.
     */
    var listener: CardManagementListener? = null

    /**
     * Every flow uses zero replay with a buffer of 7. A value emitted while nobody collects is
     * lost and is not delivered to a later collector.
     */
    private val _loading: MutableStateFlow2 = FlowCollectors.sharedFlow(0, 7, null)
    val loading = StateFlowHolder(_loading)

    private val _cards: MutableStateFlow2 = FlowCollectors.sharedFlow(0, 7, null)
    val cards = StateFlowHolder(_cards)

    private val _error: MutableStateFlow2 = FlowCollectors.sharedFlow(0, 7, null)
    val error = StateFlowHolder(_error)

    private val _navigation: MutableStateFlow2 = FlowCollectors.sharedFlow(0, 7, null)
    val navigation = StateFlowHolder(_navigation)

    private val _dialog: MutableStateFlow2 = FlowCollectors.sharedFlow(0, 7, null)
    val dialog = StateFlowHolder(_dialog)

    /**
     * An empty string means no deep link is pending. The fragment loads transfer cards from the
     * intent only when this is non-empty.
     */
    var currentDeepLink: String = ""
}
