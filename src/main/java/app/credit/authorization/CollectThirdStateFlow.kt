/*
 * Collects the view model's combinedFlow until the coroutine is cancelled, passing each value to a
 * CreditAuthorizationCollector built with kind 2.
 */
package app.credit.authorization

import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment

class CollectThirdStateFlow(private val fragment: CreditAuthorizationFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.combinedFlow.collect(
            CreditAuthorizationCollector(fragment, kind = 2)
        )
    }
}
