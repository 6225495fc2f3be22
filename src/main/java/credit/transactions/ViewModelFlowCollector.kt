/*
 * Collects the view model's stateHolder flow. Null values are skipped, and each non-null value
 * turns off the fragment's loading state before being submitted to the presenter.
 */
package credit.transactions

import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsFragment

class ViewModelFlowCollector(private val fragment: CreditTransactionsFragment) {
    suspend fun collect() {
        val flow = fragment.viewModel.value.stateHolder
        flow.collect {
            val data = it ?: return@collect
            fragment.setLoading(false)
            fragment.presenter().submitData(data)
        }
    }
}
