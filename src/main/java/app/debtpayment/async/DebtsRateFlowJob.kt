package app.debtpayment.async

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment

/**
 * Observe the result of paying the debts.
 */
suspend fun debtsRateFlowJob(fragment: DebtsFragment) {
    // Loading, error and success states from this flow drive the loader, error message and
    // navigation.
    fragment.viewModel.count.collect(AmountUpdater(fragment, 2))
}
