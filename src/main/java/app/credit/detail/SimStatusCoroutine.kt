package app.credit.detail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel

/**
 * Suspends while collecting the SIM status flow into a ViewModelFlowCollector built with this view
 * model and 1.
 */
suspend fun CreditDetailFragmentViewModel.SimStatusCoroutine() {
    simUseCase.getSimStatus().collect(ViewModelFlowCollector(this, 1))
}
