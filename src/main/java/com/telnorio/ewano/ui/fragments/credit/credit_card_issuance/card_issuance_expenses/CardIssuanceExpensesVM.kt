package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses

import credit.issuance.expenses.CardIssuanceExpensesLoader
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

    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    /** The events source, as credit.issuance.expenses.CardIssuanceExpensesStateEmitter emits the expense states into it. */
    val mutableEvents get() = _events

    /**
     * Loads the issuance expense (credit.issuance.expenses.CardIssuanceExpensesLoader); its states
     * reach events, and with no collector present the emissions suspend until one subscribes.
     */
    fun fetchCreditExpense() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            CardIssuanceExpensesLoader(this@CardIssuanceExpensesVM).load()
        }
    }

}
