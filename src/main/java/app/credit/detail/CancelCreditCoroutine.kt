/*
 * Suspends while collecting the cancelCredit flow into a ViewModelFlowCollector built with this
 * view model and 0.
 */
package app.credit.detail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel

suspend fun CreditDetailFragmentViewModel.CancelCreditCoroutine() {
    creditUseCase.cancelCredit().collect(ViewModelFlowCollector(this, 0))
}
