/*
 * Collects orderTypeHolder while it emits and passes each value to FilterResultCollector, which
 * feeds the wallet transactions adapter or marks failure on null.
 */
package transactions.filterresult

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultStartCollector(private val `$receiver`: FilterResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        `$receiver`.viewModel.orderTypeHolder.collect { FilterResultCollector(`$receiver`)(it) }
    }
}
