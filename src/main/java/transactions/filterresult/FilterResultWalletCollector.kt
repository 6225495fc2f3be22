package transactions.filterresult

import c9.C
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import f9.j

class FilterResultWalletCollector(private val `$receiver`: FilterResultFragment) : suspend (C) -> Unit {
    override suspend operator fun invoke(scope: C) {
        // This collects card transactions even though the class name says wallet.
        `$receiver`.viewModel.cardTransactions.j(FilterResultCardCollector(`$receiver`))
    }
}
