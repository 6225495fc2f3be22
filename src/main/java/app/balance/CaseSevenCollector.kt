/*
 * Collects the view model's caseSevenFlow and forwards each value to a CardBalanceCollector built
 * with 7, suspending until the flow completes or the caller is cancelled.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class CaseSevenCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(value: CoroutineScope) {
        fragment.viewModel.caseSevenFlow.collect(CardBalanceCollector(fragment, 7))
    }
}
