/*
 * Runs one of several fragment actions chosen by a case number, exposed as a no-argument function.
 */
package credit.issuance.expenses

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesFragment
import kotlinx.coroutines.launch

internal class CardIssuanceExpensesCallback(
    private val instance: CardIssuanceExpensesFragment,
    private val caseId: Int
): Function0<Any> {
    override fun invoke(): Any {
        // Cases 0 and 2 both finish activation. Case 1 starts loading expenses in the view model's
        // scope on an IO dispatcher with a supervisor job and returns Unit without waiting. Any
        // other number returns the fragment itself.
        return when(caseId) {
            0 -> instance.completeActivation()
            1 -> {
                val instance2 = instance.viewModel
                instance2.viewModelScope.launch(
                    instance2.coroutineDispatchers.ioDispatchersWithSupervisorJob()
                ) {
                    CardIssuanceExpensesLoader(instance2).load()
                }
                Unit
            }
            2 -> instance.completeActivation()
            else -> instance
        }
    }
}
