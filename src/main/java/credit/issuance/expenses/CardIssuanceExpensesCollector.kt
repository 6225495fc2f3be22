/*
 * Forwards every event from the fragment's view model to a StateCollector bound to that fragment.
 */
package credit.issuance.expenses

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesFragment

internal class CardIssuanceExpensesCollector(private val instance: CardIssuanceExpensesFragment) {
    /**
     * Never returns normally; only cancellation or an exception ends it.
     */
    suspend fun collectEvents(): Nothing {
        instance.viewModel.events.collect(StateCollector(instance, 18))
    }
}
