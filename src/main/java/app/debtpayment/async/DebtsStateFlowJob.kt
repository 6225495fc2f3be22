/*
 * Suspends while collecting the view model's uiState, handling each state with a new
 * DebtsStateCollector.
 */
package app.debtpayment.async

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment

/**
 * Observe the list of debts.
 */
suspend fun debtsStateFlowJob(fragment: DebtsFragment) {
    fragment.viewModel.uiState.collect(DebtsStateCollector(fragment))
}
