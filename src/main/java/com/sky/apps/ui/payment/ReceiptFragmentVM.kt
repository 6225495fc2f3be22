/*
 * Backs the receipt screen, letting the user attach a title and description to a transaction and
 * reporting the save through the save LiveData. saveDescription reads the transactionId property
 * at call time, so the caller must set it before saving. Every state from the repository flow is
 * then pushed into save.
 */
package com.sky.apps.ui.payment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.wallet.TransactionDescriptionReq
import com.sky.apps.data.apiDataModel.wallet.TransactionDetails
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.WalletRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReceiptFragmentVM(private val walletRepository: WalletRepository) : ViewModel() {

    private val tag = ReceiptFragmentVM::class.java.simpleName

    val pageData = MutableLiveData<ReceiptPageData>()

    val isSaving = MutableLiveData(false)

    /**
     * Empty until assigned; saveDescription sends whatever value this holds at the moment it is
     * called.
     */
    var transactionId = ""

    private val saveSource = MutableLiveData<ResponseState<Any>>()
    val save: LiveData<ResponseState<Any>> = saveSource

    private val detailsSource = MutableLiveData<ResponseState<TransactionDetails>>()
    val details: LiveData<ResponseState<TransactionDetails>> = detailsSource

    fun saveDescription(billTitle: String, description: String) {
        Log.d(tag, "saveDescription:")

        viewModelScope.launch {
            // TransactionDescriptionReq takes description first and billTitle second, the reverse
            // of this method's parameter order. Collection runs in viewModelScope and ends when
            // the ViewModel is cleared.
            walletRepository.saveTransactionDescription(transactionId, TransactionDescriptionReq(description, billTitle)).onEach {
                saveSource.value = it
            }.launchIn(viewModelScope)
        }
    }
}
