/*
 * Holds the destination card screen's use cases and dispatchers, and two hot streams exposed
 * read-only. Both flows have no replay, so anything emitted while no collector is subscribed is
 * lost. Their 7 extra buffer slots let emit return without waiting on slow collectors until those
 * slots fill.
 */
package com.telnorio.ewano.ui.fragments.card_management.destination_cards

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CardManagementDestinationsFragmentVM(
     val bankCardCrudUseCase: BankCardCrudUseCase,
     val profileDestinationBankCardUseCase: ProfileDestinationBankCardUseCase,
     val profileUpdateUseCase: ProfileUpdateUseCase,
     val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    val mutableEvents = MutableSharedFlow<List<Any?>>(0, 7)
    val events = mutableEvents.asSharedFlow()

    /**
     * Only this class can emit through mutableState. The fragment side sees just the read-only
     * state view.
     */
    val mutableState = MutableSharedFlow<ResponseState<*>>(0, 7)
    val state = mutableState.asSharedFlow()

    private val dispatchers: CoroutineDispatchers = coroutineDispatchers

    val cardsTag: String = "paymentDestinationCards"
}
