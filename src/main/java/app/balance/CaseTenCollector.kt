/*
 * Collects the view model's caseTenState into a CardBalanceCollector built with 10, with no
 * lifecycle gating, and holds the calling coroutine until collection ends.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class CaseTenCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(value: CoroutineScope) {
        fragment.viewModel.caseTenState.collect(CardBalanceCollector(fragment, 10))
    }
}
