package com.telnorio.ewano.ui.fragments.card_management.origin_cards

import androidx.lifecycle.ViewModel
import cardmanagement.CardManagementListener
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
    val cardsState = MutableSharedFlow<List<BankCardEntity>>()
    val cardsStateFlow = cardsState.asSharedFlow()
    /**
     * Nullable, so a null emission can mean no error.
     */
    val errorState = MutableSharedFlow<String?>()
    val errorStateFlow = errorState.asSharedFlow()
}
