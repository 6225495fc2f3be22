package com.telnorio.ewano.ui.fragments.credit.transactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.CreditTransactionsUseCase
import credit.transactions.TransactionsFetcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Credit transactions: [TransactionsFetcher] pages the transactions of a date range and each page
 * set goes to [mutableState] (StateEmitter); the screen submits it to its list.
 */
@HiltViewModel
class CreditTransactionsViewModel @Inject constructor(
    val mRepository: CreditTransactionsUseCase,
    val dispatchers: CoroutineDispatchers
) : ViewModel() {

    val mutableState = MutableStateFlow<PagingData<Any>?>(null)

    val stateHolder: StateFlow<PagingData<Any>?> = mutableState

    fun getTransactions(startDate: String, endDate: String) {
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            TransactionsFetcher(this@CreditTransactionsViewModel, startDate, endDate).fetch(this)
        }
    }
}
