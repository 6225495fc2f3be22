/*
 * Keeps state for the bank card screen that must outlive its views: the parent listener, the
 * pending deep link, and five no-replay shared flows exposed read-only. Each flow buffers 7 extra
 * values before emit has to wait for slow collectors. Anything emitted while no collector is
 * active is lost.
 */
package com.telnorio.ewano.ui.fragments.card_management.hub_cards

import androidx.lifecycle.ViewModel
import cardmanagement.CardManagementListener
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.hub.HubUseCase
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CardManagementHubsFragmentVM(
     val bankCardCrudUseCase: BankCardCrudUseCase,
     val hubUseCase: HubUseCase,
) : ViewModel() {

    /**
     * The fragment copies this back into its own field in onViewCreated, so the parent link
     * survives view recreation.
     */
    var listener: CardManagementListener? = null

    val mutableLoading = MutableSharedFlow<ResponseState<*>>(0, 7)
    val loading = mutableLoading.asSharedFlow()

    val mutableCards = MutableSharedFlow<ResponseState<*>>(0, 7)
    val cards = mutableCards.asSharedFlow()

    val mutableError = MutableSharedFlow<ResponseState<*>>(0, 7)
    val error = mutableError.asSharedFlow()

    val mutableNavigation = MutableSharedFlow<ResponseState<*>>(0, 7)
    val navigation = mutableNavigation.asSharedFlow()

    val mutableDialog = MutableSharedFlow<ResponseState<*>>(0, 7)
    val dialog = mutableDialog.asSharedFlow()

    /**
     * While this stays empty, onResume starts no verification, even when the intent carries data.
     */
    var currentDeepLink: String = ""
}
