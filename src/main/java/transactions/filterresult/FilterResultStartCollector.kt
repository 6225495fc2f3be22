package transactions.filterresult

import kotlinx.coroutines.CoroutineScope as C
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultStartCollector(private val `$receiver`: FilterResultFragment) : suspend (C) -> Unit {
    override suspend operator fun invoke(scope: C) {
        // Collects the view model's walletTransactions and hands each value to
        // FilterResultCollector.
        `$receiver`.viewModel.orderTypeHolder.collect { FilterResultCollector(`$receiver`)(it) }
    }
}
