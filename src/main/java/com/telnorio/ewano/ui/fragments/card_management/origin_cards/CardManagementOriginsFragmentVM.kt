package com.telnorio.ewano.ui.fragments.card_management.origin_cards

import androidx.lifecycle.ViewModel
import app.ui.cardorigins.OriginsViewModelCollector
import cardmanagement.CardManagementListener
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds the card list, loading and error streams for the origin cards screen, plus the parent
 * listener across view recreation.
 */
@HiltViewModel
class CardManagementOriginsFragmentVM @Inject constructor(
    val bankCardCrudUseCase: BankCardCrudUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    var listener: CardManagementListener? = null
    /**
     * With no replay or buffer, emit waits for current subscribers. With no subscribers the value
     * is dropped, so the fragment must subscribe before loading starts.
     */
    val loadingState = MutableSharedFlow<Boolean>()
    val loadingStateFlow = loadingState.asSharedFlow()
    val mutableCardsState = MutableSharedFlow<ResponseState<*>>()
    val cardsState = mutableCardsState.asSharedFlow()
    /**
     * Nullable, so a null emission can mean no error.
     */
    val errorState = MutableSharedFlow<String?>()
    val errorStateFlow = errorState.asSharedFlow()

    /** Results of changing or deleting one origin card. */
    val stateFlow = MutableSharedFlow<ResponseState<*>>()
    val updateOriginsState = stateFlow.asSharedFlow()

    /** Results of a card origin request. */
    val loadStateFlow = MutableSharedFlow<ResponseState<*>>()
    val submitOriginRequestState = loadStateFlow.asSharedFlow()

    /** Hands a state of the origin card list load to the cards state, on the main dispatcher. */
    suspend fun updateLoadState(state: Any?) = OriginsViewModelCollector(this, 0).emit(state as ResponseState<*>)

    /** Hands a state of a card change or deletion to the card operation results, on the main dispatcher. */
    suspend fun updateBankCardState(state: Any?) = OriginsViewModelCollector(this, 1).emit(state as ResponseState<*>)
}
