/*
 * Holds the transactions list's UI state as a SharedFlow of UiState, which wraps PagingData. The
 * fragment collects state and submits each pagingData to its adapter.
 */
package com.sky.apps.ui.wallet.transactions.wallet

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import com.sky.apps.data.source.repository.WalletRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class WalletTransactionsViewModel @ViewModelInject constructor(
    private val walletRepository: WalletRepository
) : ViewModel() {
    private val tag = WalletTransactionsViewModel::class.java.simpleName

    /**
     * With the default replay of 0, a collector sees only emissions made while it is subscribed.
     */
    private val mutableState = MutableSharedFlow<UiState>()
    val state: SharedFlow<UiState> = mutableState

    /**
     * Defaults to empty paging data, so a UiState built without arguments shows no rows.
     */
    data class UiState(
        val pagingData: PagingData<WalletTransactionsRes> = PagingData.empty()
    )
}
