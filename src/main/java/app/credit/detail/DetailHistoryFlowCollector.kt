package app.credit.detail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment

/**
 * Suspends while passing each historyFlow value to a ResponseStateCollector for this fragment,
 * tagged 1.
 */
suspend fun CreditDetailFragment.DetailHistoryFlowCollector() {
    viewModel.historyFlow.collect(ResponseStateCollector(this, 1))
}
