package app.cardtransfer.lambdas

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragmentVM

/**
 * Publishes paging data to the view model's event flow.
 */
class TransferEmitter(
    private val viewModel: CardTransferTransactionsFragmentVM,
    private val value: PagingData<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine block (app.melnotix.StateCollector 8 passes it to withContext). */
    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        // The events flow carries page data only, so a null value is not emitted.
        viewModel.events.emit(value)
    }
}

/** Page data of any row type into the screen's events; they carry page data only, so a missing (null) value is not emitted. */
@Suppress("UNCHECKED_CAST")
private suspend fun kotlinx.coroutines.flow.MutableSharedFlow<PagingData<Any>>.emit(value: PagingData<*>?) {
    if (value != null) emit(value as PagingData<Any>)
}
