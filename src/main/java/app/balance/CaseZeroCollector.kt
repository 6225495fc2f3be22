/*
 * Collects the view model's caseZeroFlow and forwards each value to a CardBalanceCollector built
 * with 0, with no lifecycle gating inside this class.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class CaseZeroCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(value: CoroutineScope) {
        fragment.viewModel.caseZeroFlow.collect(CardBalanceCollector(fragment, 0))
    }
}
