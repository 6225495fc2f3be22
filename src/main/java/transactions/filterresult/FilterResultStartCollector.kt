package transactions.filterresult

import c9.C
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import f9.j

class FilterResultStartCollector(private val `$receiver`: FilterResultFragment) : suspend (C) -> Unit {
    override suspend operator fun invoke(scope: C) {
        // Collects the view model's walletTransactions and hands each value to
        // FilterResultCollector.
        `$receiver`.viewModel.walletTransactions.j(FilterResultCollector(`$receiver`))
    }
}
