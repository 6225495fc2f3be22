package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CardIssuanceExpensesVM(
    val creditUseCase: CreditUseCase, val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Starts at 0 and is never set inside this class; whatever reads it gets 0 until a caller
     * assigns it.
     */
    var selectedCardId = 0L

    private val _events = MutableSharedFlow<CardIssuanceExpensesEvent>()
    val events = _events.asSharedFlow()

    /**
     * Emits loading on then off in sequence; with no collector present both emissions suspend
     * until one subscribes.
     */
    fun fetchCreditExpense() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            _events.emit(CardIssuanceExpensesEvent.ShowLoading(true))
            _events.emit(CardIssuanceExpensesEvent.ShowLoading(false))
        }
    }

}
