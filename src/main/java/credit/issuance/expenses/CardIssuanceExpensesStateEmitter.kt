/*
 * Holds one response state of any type and emits it into the view model's mutableEvents when
 * emitState is called from a coroutine.
 */
package credit.issuance.expenses

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesVM

internal class CardIssuanceExpensesStateEmitter(
    private val instance: CardIssuanceExpensesVM, private val newState: ResponseState<*>
) {
    suspend fun emitState() {
        instance.mutableEvents.emit(newState)
    }
}
