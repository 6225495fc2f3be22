/*
 * Holds the state behind the filter result screen: the decoded filter, the paged transactions and
 * the screen-state events. The fragment calls cardFilterTransactionsCollector or
 * walletFilterTransactionsCollector with request parameters. Each one launches on the IO
 * dispatcher, emits Loading and copies every PagingData from the use case into orderType, which
 * the fragment reads through orderTypeHolder. Both share fetchJob, so starting either cancels
 * whichever collection is running.
 */
package com.telnorio.ewano.ui.fragments.transactions

import androidx.paging.PagingData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.core.domain.wallet.TransactionUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import com.telnorio.ewano.data.uiState.TransactionScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class FilterResultViewModel @Inject constructor(
    private val transactionUseCase: TransactionUseCase,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {


    /**
     * Empty until the fragment assigns it from its arguments, which it does before either
     * collector builds parameters from it.
     */
    var filterMap: Map<FilterCategory, List<String>> = LinkedHashMap()
    /**
     * Read as the card request's paymentType.
     */
    val paymentType = MutableStateFlow("TRANSFER")
    /**
     * Starts with an empty PagingData, so a collector of orderTypeHolder always has a value at
     * once.
     */
    private val orderType = MutableStateFlow(PagingData.empty<Any>())
    val orderTypeHolder = orderType.asStateFlow()
    val events = MutableSharedFlow<TransactionScreenState>(replay = 1)
    val eventsHolder = events.asSharedFlow()
    val searchText = MutableStateFlow("")
    private val searchEvents = MutableSharedFlow<TransactionScreenState>()
    val searchEventsHolder = searchEvents.asSharedFlow()
    /** The transaction whose details sheet is open, and the bill edit it reported (StateCollector kind 26). */
    val selectedSerial = MutableStateFlow("")
    val editedBill = MutableStateFlow<com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBill?>(null)
    val isBillEdited = MutableStateFlow(false)

    /** The tapped transaction (ViewCallbackAdapter 21) and its balances, loaded for its details (as the wallet tab's walletBalancesLoader does). */
    val selectedTransactionId = MutableStateFlow("")
    val balances = MutableSharedFlow<Any?>()
    /**
     * Suspends until the balances flow completes and re-emits each value into balances. That flow
     * has no replay, so values emitted while nothing collects them are lost.
     */
    suspend fun getInvoice(transactionId: String) =
        walletBalanceUseCase.getWalletTransactionBalances(transactionId).collect { balances.emit(it) }

    private var fetchJob: Job? = null

    fun walletFilterTransactionsCollector(params: Map<String, String>) {
        // Each call cancels the earlier load before starting a new one, so only the latest writes
        // to orderType.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            searchEvents.emit(TransactionScreenState.Loading)
            // Receives a new HashMap copy of params. collectLatest writes each newer PagingData
            // over the previous one.
            transactionUseCase.getWalletTransaction(HashMap(params)).collectLatest {
                orderType.value = it as PagingData<Any>
            }
        }
    }

    fun cardFilterTransactionsCollector(params: Map<String, String>) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // Card Loading goes to events, which has a replay of one, while the wallet load uses
            // searchEvents.
            events.emit(TransactionScreenState.Loading)
            transactionUseCase.getTransferTransactions(HashMap(params)).collectLatest {
                orderType.value = it as PagingData<Any>
            }
        }
    }

}
