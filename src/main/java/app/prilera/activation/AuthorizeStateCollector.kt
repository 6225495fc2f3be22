/*
 * Sends every emission of the authorize view model's navigation flow to
 * AuthorizeNavigationCollector with code 0, bound to this fragment.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment

class AuthorizeStateCollector(private val fragment: AuthorizeFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.navigationFlow.collect(AuthorizeNavigationCollector(fragment, 0))
    }
}
