/*
 * Collects the view model's events flow while it emits, and hands each event to a StateCollector
 * built with the fragment and kind 26.
 */
package transactions.filterresult

import app.cardselection.StateCollector
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultEventCollector(private val `$receiver`: FilterResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        `$receiver`.viewModel.events.collect(StateCollector(`$receiver`, 26))
    }
}
