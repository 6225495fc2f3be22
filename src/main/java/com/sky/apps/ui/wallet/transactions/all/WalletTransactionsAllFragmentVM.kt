/*
 * Holds a WalletRepository and exposes uiState as a read-only SharedFlow backed by a private
 * MutableSharedFlow. With the default no-replay settings, a collector sees only states emitted
 * after it subscribes, and a UiState built with no arguments holds empty PagingData.
 */
package com.sky.apps.ui.wallet.transactions.all

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionRes
import com.sky.apps.data.source.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class WalletTransactionsAllFragmentVM @Inject constructor(private val repository: WalletRepository) :
    ViewModel() {

    private val tag = WalletTransactionsAllFragmentVM::class.java.simpleName

    private val mutableUiState = MutableSharedFlow<UiState>()
    val uiState: SharedFlow<UiState> = mutableUiState

    data class UiState(
        val pagingData: PagingData<WalletTransactionRes> = PagingData.empty()
    )
}
