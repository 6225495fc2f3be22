/*
 * Collects the view model's dataState until the coroutine is cancelled, passing each value to a
 * CreditAuthorizationCollector built with kind 1.
 */
package app.credit.authorization

import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment

class CollectSecondStateFlow(private val fragment: CreditAuthorizationFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.dataState.collect(
            CreditAuthorizationCollector(fragment, kind = 1)
        )
    }
}
