/*
 * Collects the view model's caseTwoState into a CardBalanceCollector built with 2, and keeps
 * suspending until the flow completes or the coroutine is cancelled.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class CaseTwoCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(value: CoroutineScope) {
        fragment.viewModel.caseTwoState.collect(CardBalanceCollector(fragment, 2))
    }
}
