/*
 * Collects the issuance expense flow from the view model's credit use case into a StateCollector
 * bound to that view model.
 */
package credit.issuance.expenses

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesVM

internal class CardIssuanceExpensesLoader(private val instance: CardIssuanceExpensesVM) {
    suspend fun load() {
        instance.creditUseCase.getIssuanceExpense().collect(StateCollector(instance, 19))
    }
}
