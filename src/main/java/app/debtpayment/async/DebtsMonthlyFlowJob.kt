package app.debtpayment.async

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment

/**
 * Observe whether the pay button is enabled.
 */
suspend fun debtsMonthlyFlowJob(fragment: DebtsFragment) {
    // Each emitted flag turns the pay button on or off.
    fragment.viewModel.mutableFlag.collect(AmountUpdater(fragment, 1))
}
