/*
 * Runs the payment calls for the web app screen and publishes each outcome as LiveData. inquiryPay
 * saves the payment id and posts the repository's inquiry result. pay reuses that saved id, so it
 * must follow inquiryPay. Each mutable state is private and exposed as read-only LiveData, and
 * postValue sets the results from the coroutine.
 */
package com.sky.apps.ui.more.pwa

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.DataState
import com.sky.apps.data.apiDataModel.base.ApiResponse
import com.sky.apps.data.apiDataModel.loginProfile.LoginRes
import com.sky.apps.data.apiDataModel.more.PwaPayRes
import com.sky.apps.data.apiDataModel.more.PwaTokenRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiRepository

@HiltViewModel
class PwaFragmentVM @Inject constructor(
    apiRepo: ApiRepository,
    sp: SharedPref
): ViewModel() {

    val repository = apiRepo
    val sharedPref = sp

    val tag = PwaFragmentVM::class.java.simpleName

    val isProcessing = MutableLiveData(true)
    /**
     * Empty until inquiryPay runs; pay sends whatever value is held here.
     */
    var paymentId = ""

    private val tokenState = MutableLiveData<DataState<ApiResponse<PwaTokenRes>>>()
    val tokenResult: LiveData<DataState<ApiResponse<PwaTokenRes>>> get() = tokenState

    private val loginState = MutableLiveData<DataState<ApiResponse<LoginRes>>>()
    val loginResult: LiveData<DataState<ApiResponse<LoginRes>>> get() = loginState

    private val inquiryState = MutableLiveData<DataState<ApiResponse<InquiryPaymentRes>>>()
    val inquiryResult: LiveData<DataState<ApiResponse<InquiryPaymentRes>>> get() = inquiryState

    private val payState = MutableLiveData<DataState<ApiResponse<PwaPayRes>>>()
    val payResult: LiveData<DataState<ApiResponse<PwaPayRes>>> get() = payState

    fun inquiryPay(paymentId: String) {
        Log.d(tag, "inquiryPay:")
        this.paymentId = paymentId
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared
        // and no result is posted then.
        viewModelScope.launch {
            inquiryState.postValue(repository.inquiryPayment(paymentId))
        }
    }

    fun pay() {
        Log.d(tag, "pay:")
        viewModelScope.launch {
            payState.postValue(repository.pwaPay(paymentId))
        }
    }
}
