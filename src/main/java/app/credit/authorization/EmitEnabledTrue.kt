/*
 * Suspends until enabledFlow accepts true, so it must be called from a coroutine.
 */
package app.credit.authorization

import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment

class EmitEnabledTrue(private val fragment: CreditAuthorizationFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.enabledFlow.emit(true)
    }
}
