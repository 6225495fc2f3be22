/*
 * Suspend function object that collects the view model's addNumberState flow and hands every
 * emission to TopUpStateCollector in mode 1, the add-number branch.
 */
package app.topup

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment

class ErrorCollectorLambda(private val fragment: TopUpCustomPDPAmountFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.addNumberState.collect(TopUpStateCollector(fragment, 1))
    }
}
