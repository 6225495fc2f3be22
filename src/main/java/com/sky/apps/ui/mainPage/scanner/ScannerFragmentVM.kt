/*
 * Holds the scanner screen's request state. submitQrCode and confirmQrCode each launch a coroutine
 * in viewModelScope that collects a repository flow and posts every state to a LiveData the
 * fragment observes. openBuynow forwards its states into a shared flow instead. loading and busy
 * are flags that the fragment and layout read, and lastQrCode and lastSubmit carry data from
 * submit to confirm.
 */
package com.sky.apps.ui.mainPage.scanner

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.DataState
import com.sky.apps.data.apiDataModel.base.ApiResponse
import com.sky.apps.data.apiDataModel.buynow.BuynowRes
import com.sky.apps.data.apiDataModel.qr.ConfirmQrRes
import com.sky.apps.data.apiDataModel.qr.InquiryQrRes
import com.sky.apps.data.apiDataModel.qr.SubmitQrRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class ScannerFragmentVM(
    private val apiRepo: ApiRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val TAG = ScannerFragmentVM::class.java.simpleName

    val loading = MutableLiveData<Boolean>(false)
    val busy = MutableLiveData<Boolean>(false)

    /**
     * Set by submitQrCode before the request, so the fragment can use it as the token once the
     * submit result arrives.
     */
    var lastQrCode = ""
    var lastSubmit: SubmitQrRes? = null


    private val submitState = MutableLiveData<DataState<ApiResponse<SubmitQrRes>>>()
    val submitStateLive: LiveData<DataState<ApiResponse<SubmitQrRes>>> = submitState
    private val confirmState = MutableLiveData<DataState<ApiResponse<ConfirmQrRes>>>()
    val confirmStateLive: LiveData<DataState<ApiResponse<ConfirmQrRes>>> = confirmState
    private val inquiryState = MutableLiveData<DataState<ApiResponse<InquiryQrRes>>>()
    val inquiryStateLive: LiveData<DataState<ApiResponse<InquiryQrRes>>> = inquiryState
    /**
     * A MutableSharedFlow with default settings has no replay and no buffer. emit waits for active
     * collectors, and a state emitted while none collect is lost, so only a fragment view that is
     * collecting at that moment sees it.
     */
    private val buynowFlow = MutableSharedFlow<ResponseState<BuynowRes>>()
    val buynowState = buynowFlow.asSharedFlow()

    fun submitQrCode(qrCode: String) {
        Log.d(TAG, "submitQrCode:")
        // Uses setValue, so callers must be on the main thread; the fragment calls this from
        // observers and runOnUiThread blocks.
        busy.value = true
        lastQrCode = qrCode
        viewModelScope.launch {
            apiRepo.qrSubmit(qrCode).collect {
                Log.e(TAG, "qrSubmit: $it")
                // postValue may merge values: when several states are posted before the main
                // thread runs, only the last is delivered, so a Loading state can be skipped.
                submitState.postValue(it)
            }
        }
    }

    fun confirmQrCode(orderId: String) {
        Log.d(TAG, "confirmQrCode:")
        busy.value = true
        viewModelScope.launch {
            apiRepo.qrConfirm(orderId).collect {
                Log.e(TAG, "qrConfirm: $it")
                confirmState.postValue(it)
            }
        }
    }

    /**
     * triggers API call to open buynow
     */
    fun openBuynow(serial: String) {
        Log.d(TAG, "openBuynow: ")
        viewModelScope.launch {
            userRepository.openBuynow(serial)
                .collect(BuynowStateCollector(this@ScannerFragmentVM))
        }
    }

    /**
     * use this to propagate buynow state into [ScannerFragmentVM.buynowFlow]
     */
    private class BuynowStateCollector(private val vm: ScannerFragmentVM) : FlowCollector<ResponseState<BuynowRes>> {
        /**
         * Suspends the repository flow's collection until the shared flow accepts the value.
         */
        override suspend fun emit(value: ResponseState<BuynowRes>) {
            vm.buynowFlow.emit(value)
        }
    }

}
