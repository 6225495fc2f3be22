package com.telnorio.ewano.ui.fragments.close_credit.manage.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.CreditTransactionsUseCase
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class PrileRaTransactionListViewModel @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    private val prileRaUseCase: PrileRaUseCase,
    private val transactionsUseCase: CreditTransactionsUseCase
) : ViewModel() {

    /**
     * This starts as Loading and is replaced by Success each time the paging flow emits.
     */
    private val closeMutableState = MutableStateFlow<ResultState<PagingData<ContractUIModel>>>(
        ResultState.Loading
    )
    val closeState = closeMutableState.asStateFlow()

    val balanceState = MutableSharedFlow<Resource<WalletBalanceUIModel?>>().asSharedFlow()

    fun getTransactionsList(
        token: String?,
        categoryName: String,
        transactionAction: String
    ) {

        // Each call starts a new collection. Calling it twice leaves two collectors writing to
        // closeState.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            transactionsUseCase.invoke(
                token,
                categoryName,
                transactionAction
            ).map { pagingData ->
                pagingData.map {
                    // Each paging entry is mapped to ContractUIModel before caching.
                    it.toUIModel()
                }
            }.cachedIn(viewModelScope)
                .collect {
                    closeMutableState.emit(ResultState.Success(it))
                }
        }
    }
}
