package ui.fragments.transactions

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import kotlinx.coroutines.CoroutineScope

/** Suspend block that collects the view model state into the fragment; the collection never returns. */
fun TransactionsCollectLambda(fragment: TransactionsFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.loadingState.collect(StateCollector(fragment, 5))
}
