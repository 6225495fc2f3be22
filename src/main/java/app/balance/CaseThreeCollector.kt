/*
 * Collects the view model's caseThreeState and passes each value to a CardBalanceCollector built
 * with 3, suspending until the flow completes or the caller is cancelled.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class CaseThreeCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(value: CoroutineScope) {
        fragment.viewModel.caseThreeState.collect(CardBalanceCollector(fragment, 3))
    }
}
