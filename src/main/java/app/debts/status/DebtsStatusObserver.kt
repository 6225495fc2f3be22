package app.debts.status

import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment

/**
 * Collects the view model's count flow into a collector that updates this fragment, suspending
 * while collection runs.
 */
class DebtsStatusObserver(val fragment: DebtsStatusFragment) {
    suspend fun observe() {
        fragment.viewModel.count.collect(DebtsStatusCollector(fragment))
    }
}
