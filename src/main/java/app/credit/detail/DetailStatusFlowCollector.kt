package app.credit.detail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment

/**
 * Suspends while passing each statusFlow value to a ResponseStateCollector for this fragment,
 * tagged 0.
 */
suspend fun CreditDetailFragment.DetailStatusFlowCollector() {
    viewModel.statusFlow.collect(ResponseStateCollector(this, 0))
}
