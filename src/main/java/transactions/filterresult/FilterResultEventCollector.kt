package transactions.filterresult

import app.cardselection.StateCollector
import kotlinx.coroutines.CoroutineScope as C
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultEventCollector(private val `$receiver`: FilterResultFragment) : suspend (C) -> Unit {
    override suspend operator fun invoke(scope: C) {
        // Each view model event goes to StateCollector with kind 26.
        `$receiver`.viewModel.events.collect(StateCollector(`$receiver`, 26))
    }
}
