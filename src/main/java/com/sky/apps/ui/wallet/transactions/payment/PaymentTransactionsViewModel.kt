/*
 * Exposes payment-list UI state to the fragment as a read-only SharedFlow of UiState values, each
 * wrapping PagingData for the list.
 */
package com.sky.apps.ui.wallet.transactions.payment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.sky.apps.data.apiDataModel.wallet.PaymentTransactionsRes
import com.sky.apps.data.source.repository.WalletRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PaymentTransactionsViewModel @ViewModelInject constructor(val walletRepository: WalletRepository) : ViewModel() {

    private val tag = PaymentTransactionsViewModel::class.java.simpleName

    /**
     * Defaults to empty paging data, so a state built without arguments shows no items.
     */
    data class UiState(
        val pagingData: PagingData<PaymentTransactionsRes> = PagingData.empty(),
    )

    /**
     * Built with no replay, so a collector that subscribes later misses states emitted before it
     * started.
     */
    private val mutableUiState: MutableSharedFlow<UiState> = MutableSharedFlow()
    val uiState: SharedFlow<UiState> = mutableUiState
}
