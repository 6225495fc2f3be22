/*
 * Publishes the given flag as the view model's loading state through loadingFlow.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment

internal class EnabledFlagSetter(
    private val fragment: CardBalanceFragment,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        fragment.viewModel.loadingFlow.value = enabled
    }
}
