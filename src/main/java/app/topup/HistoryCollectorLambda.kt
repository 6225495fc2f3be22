/*
 * Suspend function object that collects the view model's chargeState flow and hands every emission
 * to TopUpStateCollector in mode 0, the charge-result branch.
 */
package app.topup

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment

class HistoryCollectorLambda(private val fragment: TopUpCustomPDPAmountFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.chargeState.collect(TopUpStateCollector(fragment, 0))
    }
}
