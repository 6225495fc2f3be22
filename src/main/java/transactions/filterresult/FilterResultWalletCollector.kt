/*
 * Collects orderTypeHolder while it emits and passes each value to FilterResultCardCollector,
 * which feeds the card transactions adapter or marks failure on null.
 */
package transactions.filterresult

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultWalletCollector(private val `$receiver`: FilterResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        `$receiver`.viewModel.orderTypeHolder.collect { FilterResultCardCollector(`$receiver`)(it) }
    }
}
