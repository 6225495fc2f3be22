/*
 * Holds the wallet transactions screen's state as a shared flow of UiState, each carrying
 * PagingData of WalletTransactionRes. The fragment collects uiState and submits each value's
 * pagingData to its list adapter.
 */
package com.sky.apps.ui.wallet.transactions.wallet

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionRes
import com.sky.apps.data.source.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

@HiltViewModel
class WalletTransactionsWalletFragmentVM @Inject constructor(
    private val walletRepository: WalletRepository
) : ViewModel() {
    private val tag: String = WalletTransactionsWalletFragmentVM::class.java.simpleName

    data class UiState(
        val pagingData: PagingData<WalletTransactionRes> = PagingData.empty()
    )

    /**
     * Created with default arguments, so it has no replay or buffer: collectors only see values
     * emitted after they subscribe.
     */
    private val _uiState: MutableSharedFlow<UiState> = MutableSharedFlow()
    val uiState: SharedFlow<UiState> = _uiState
}
