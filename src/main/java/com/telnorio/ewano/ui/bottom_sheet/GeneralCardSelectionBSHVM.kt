/*
 * Supplies the card selection sheet with a list of bank cards on request. fetchCards starts a
 * coroutine in viewModelScope, so the load survives view recreation. The result reaches the sheet
 * only through cardsEvent, and cardsEvent keeps no replay.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.cardselection.GeneralCardSelectionCollectLambda

/**
 * Hilt builds this with the bank card, profile destination card and general use cases. The last
 * two are public so code holding the view model can reach them.
 */
@HiltViewModel
class GeneralCardSelectionBSHVM @Inject constructor(
    private val bankCardCrudUseCase: BankCardCrudUseCase,
    val profileDestinationBankCardUseCase: ProfileDestinationBankCardUseCase,
    val generalUseCase: GeneralUseCase,
) : ViewModel() {

    private val _cardsState = MutableSharedFlow<Boolean>()
    val cardsState = _cardsState.asSharedFlow()

    /** Destination cards as bank cards, emitted by the shared state collector (kind 3). */
    val cardsEvent = MutableSharedFlow<List<BankCardEntity>>()

    /**
     * The coroutine belongs to viewModelScope, so it is cancelled only when the view model is
     * cleared.
     */
    private fun getCards() {
        // The destination cards reach cardsEvent through the shared state collector (kind 3).
        viewModelScope.launch { GeneralCardSelectionCollectLambda(this@GeneralCardSelectionBSHVM)(this) }
    }

    /**
     * Each call starts a new load, and repeated calls are not merged.
     */
    fun fetchCards() {
        getCards()
    }


}
