package com.telnorio.ewano.ui.fragments.close_credit.manage.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.sydatec.TransactionsFetcher
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.credit.CreditTransactionsUseCase
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrileRaTransactionListViewModel @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    private val prileRaUseCase: PrileRaUseCase,
    private val transactionsUseCase: CreditTransactionsUseCase
) : ViewModel() {

    /** The latest page set of transactions (StateCollector 7); null until the first one arrives. */
    val itemFlow = MutableStateFlow<PagingData<Any>?>(null)
    val transactions = itemFlow.asStateFlow()

    /** Request states shown as the screen's loader (StateCollector 6). */
    val errorState = MutableSharedFlow<ResponseState<*>>().asSharedFlow()

    /** The use case as its implementation, whose transactions are a paged flow (TransactionsFetcher). */
    val repository get() = prileRaUseCase as PrileRaUseCaseImp

    fun getTransactionsList(balanceId: String?, accountBalanceId: String?, from: String?) {
        // Each call starts a new collection. Calling it twice leaves two collectors writing to
        // itemFlow.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            TransactionsFetcher(balanceId, accountBalanceId, from, this@PrileRaTransactionListViewModel).fetch(viewModelScope)
        }
    }
}
