package app.debtpayment.async

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment

/**
 * Observe the amount to be paid.
 */
suspend fun debtsPayableFlowJob(fragment: DebtsFragment) {
    // Each emitted amount text goes through the brief placeholder before it is shown.
    fragment.viewModel.mutableAmountText.collect(AmountUpdater(fragment, 0))
}
