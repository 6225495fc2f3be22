/*
 * Collects the view model's profileState until the coroutine is cancelled, passing each value to a
 * CreditAuthorizationCollector built with kind 0.
 */
package app.credit.authorization

import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment

class CollectFirstStateFlow(private val fragment: CreditAuthorizationFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.profileState.collect(
            CreditAuthorizationCollector(fragment, kind = 0)
        )
    }
}
