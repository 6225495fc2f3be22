/*
 * Despite its name, it collects the view model's caseEightState into a CardBalanceCollector built
 * with 8, suspending until the flow completes or the caller is cancelled.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class PrimaryFlowCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(value: CoroutineScope) {
        fragment.viewModel.caseEightState.collect(CardBalanceCollector(fragment, 8))
    }
}
