package com.telnorio.ewano.ui.fragments.transactions.tabs.wallet

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.lifecycle.viewModelScope
import app.ui.dialog.DateUtils
import app.ui.dialog.PersianDateUtils
import callbacks.CallBacks
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.wallet.TransactionUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import wallet.lambdas.walletBalancesLoader

@HiltViewModel
class WalletTransactionsFragmentVM @Inject constructor(
    val transactionUseCase: TransactionUseCase,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    var callBacks: CallBacks? = null

    /**
     * isFirstLoad, refreshTrigger and selectedOrderType are never read or written here.
     */
    private val isFirstLoad = MutableStateFlow(true)

    private val screenState = MutableStateFlow(PagingData.empty<Any>())

    val sharedScreenState: StateFlow<PagingData<Any>> = screenState.asStateFlow()

    private val refreshTrigger = MutableSharedFlow<Unit>()
    
    val refreshTriggerState: SharedFlow<Unit> = refreshTrigger.asSharedFlow()
    
    val selectedOrderType = MutableStateFlow("")

    // What the split-out wallet.lambdas loaders and collectors fill and read: the transaction
    // pages, a transaction's balances (the details sheet) and the selected page data.
    val results = MutableSharedFlow<PagingData<Any>?>()
    val balances = MutableSharedFlow<Any?>()
    val selectedItem = MutableSharedFlow<PagingData<Any>>()
    val balanceRepository get() = walletBalanceUseCase
    val transactionRepository get() = transactionUseCase

    // A transaction's balances for its details sheet: the tapped transaction's id
    // (app.violation.ViewCallbackAdapter 26) and its balances loaded into balances, which the screen
    // hands to app.melnotix.StateCollector 10 with that id.
    val selectedTransactionId = MutableStateFlow<String?>(null)
    val balanceFlow get() = selectedTransactionId
    suspend fun getInvoice(transactionId: String) = coroutineScope { walletBalancesLoader(this@WalletTransactionsFragmentVM, transactionId) }

    /** Load initial transactions */
    fun loadInitial(search: String? = null) {
        fetchTransactions(search)
    }

    private var fetchJob: Job? = null

    private fun fetchTransactions(
        orderType: String? = null,
        size: Int = 20,
    ) {
        val params = HashMap<String, String>()
        // The query always covers one year back up to today, with both dates in the API format.
        params["from"] = DateUtils.formatDate(PersianDateUtils.getLastYearDate())
        params["to"] = DateUtils.formatDate(PersianDateUtils.getTodayGregorian())
        params["orderType"] = orderType.orEmpty()
        params["size"] = size.toString()

        // Each call cancels the earlier collector before starting a new one, so only the latest
        // load writes screenState.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // The wallet transaction pages come as a Flow<*> of page lists.
            (transactionUseCase.getWalletTransaction(params) as Flow<PagingData<Any>>)
                .collect { pagingData ->
                    screenState.value = pagingData
                }
        }
    }
}
