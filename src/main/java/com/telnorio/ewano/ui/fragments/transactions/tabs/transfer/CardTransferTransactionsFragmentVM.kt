/*
 * Loads card transaction history from a year ago to today through TransactionUseCase and exposes
 * it as a replayed shared flow of page data for CardTransferTransactionsFragment. setData builds
 * the query, cancels any earlier fetch and collects the new stream on the IO dispatcher. It maps
 * each item with asTransactionsDetail before emitting.
 */
package com.telnorio.ewano.ui.fragments.transactions.tabs.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import callbacks.CallBacks
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.wallet.TransactionUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.ui.dialog.DateUtils
import app.ui.dialog.PersianDateUtils

class CardTransferTransactionsFragmentVM @Inject constructor(
    val transactionUseCase: TransactionUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Kept here because the view model outlives a recreated fragment, which reads it back in
     * onCreate.
     */
    var callBacks: CallBacks? = null
    val paymentType = MutableStateFlow("TRANSFER")
    val isLoading = MutableStateFlow(true)

    /**
     * A replay of 1 holds the latest page data for a collector that subscribes after the emit,
     * such as a newly created view.
     */
    val events = MutableSharedFlow<PagingData<Any>>(
        replay = 1
    )
    val eventsFlow = events.asSharedFlow()
    private var fetchJob: Job? = null

    fun setData() {
        val queries = HashMap<String, String>()
        queries.put("size", "20")
        queries.put(
            "from",
            DateUtils.formatDate(PersianDateUtils.getLastYearDate())
        )
        queries.put(
            "to",
            DateUtils.formatDate(PersianDateUtils.getTodayGregorian())
        )
        // Read once per call, so a later change to paymentType takes effect only on the next
        // setData.
        queries.put("paymentType", paymentType.value)
        // Each call cancels the earlier collection before starting a new one, so only the latest
        // stream emits into the events flow.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            transactionUseCase
                .loadTransactions(queries)
                .collect {
                    events.emit(it.map { item ->
                        item.asTransactionsDetail
                    })

                }
        }
    }

}
