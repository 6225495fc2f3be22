/*
 * Sends a wallet credit transfer request through the repository and publishes the result as
 * LiveData for the transfer screen to observe.
 */
package com.sky.apps.ui.wallet.transferCredit

import android.util.Log
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.WalletRepository
import kotlinx.coroutines.launch

class TransferCreditFragmentVM @ViewModelInject constructor(
    private val walletRepository: WalletRepository
) : ViewModel() {
    private val tag = TransferCreditFragmentVM::class.java.simpleName

    /**
     * Holds the latest transfer result and has no value until the first call to
     * confirmMobileNumberAndAmount finishes.
     */
    private val mutableResponse = MutableLiveData<ResponseState<Any>>()
    val response: LiveData<ResponseState<Any>> = mutableResponse

    fun confirmMobileNumberAndAmount(mobileNumber: String, amount: String) {
        Log.d(tag, "confirmMobileNumberAndAmount:")
        // viewModelScope cancels the request if the view model is cleared, and it runs on the main
        // dispatcher, so value can be set directly. Each call launches its own coroutine, so the
        // one that finishes last sets the value.
        viewModelScope.launch {
            mutableResponse.value = walletRepository.transferCredit(mobileNumber, amount)
        }
    }
}
