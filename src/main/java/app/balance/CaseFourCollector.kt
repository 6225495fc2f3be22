/*
 * Collects the view model's caseFourState into a CardBalanceCollector built with 4, and keeps
 * suspending until that flow completes or the calling coroutine is cancelled.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class CaseFourCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(value: CoroutineScope) {
        fragment.viewModel.caseFourState.collect(CardBalanceCollector(fragment, 4))
    }
}
