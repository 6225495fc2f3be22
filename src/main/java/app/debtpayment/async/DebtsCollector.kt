/*
 * Routes each response state from the debts screen's requests into DebtsVM. A fetch or retry
 * result is re-emitted as the list state; any kind other than 0 or 1 goes to the payment state.
 */
package app.debtpayment.async

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the debts screen's requests; kind 0 the debts fetch, 1 its retry, 2 and 3 the payment
 * of the chosen bills.
 */
class DebtsCollector(
    private val viewModel: DebtsVM,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws if the flow emits something other than a ResponseState, null included.
        val state = value as ResponseState<*>
        when (kind) {
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val debtsState = state as ResponseState<List<DebtEntity>>
                viewModel.mutableResponseState.emit(debtsState)
                // Non-success states are only emitted, leaving the selection and counts as they
                // were.
                if (debtsState is ResponseState.Success<*>) {
                    val list = debtsState.data.orEmpty()
                    viewModel.selectedDebts.value = list
                    // Example: 5 debts with 2 marked current give (5, 2, 3).
                    viewModel.countFlow.value =
                        Triple(list.size, list.count { it.current }, list.count { !it.current })
                }
            }
            else -> viewModel.mutablePaymentCredit.emit(state)
        }
    }
}

