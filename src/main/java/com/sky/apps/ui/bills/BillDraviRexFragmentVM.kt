/*
 * Keeps the bill inquiry state for the car violation screen and runs payment as two chained
 * repository calls: submit, then confirm. Confirm starts only on a successful submit. Its success
 * is turned into receipt data, and every submit and confirm state is forwarded to its own
 * LiveData. finalInquiryBill can replace inquiryBill, which is the bill the fragment pays on
 * confirm. All writes happen in viewModelScope, which runs on the main dispatcher, so setting
 * value directly is allowed.
 */
package com.sky.apps.ui.bills

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.bills.ConfirmBillRes
import com.sky.apps.data.apiDataModel.bills.InquiryBillRes
import com.sky.apps.data.apiDataModel.bills.SubmitBillReq
import com.sky.apps.data.apiDataModel.bills.SubmitBillRes
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BillDraviRexFragmentVM @Inject constructor(
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    private val tag = BillDraviRexFragmentVM::class.java.simpleName
    val billLiveData: MutableLiveData<InquiryBillRes> = MutableLiveData<InquiryBillRes>()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isProcessing: MutableLiveData<Boolean> = MutableLiveData(false)
    val messageLiveData: MutableLiveData<String> = MutableLiveData("")
    val receiptLiveData: MutableLiveData<ReceiptPageData?> = MutableLiveData(null)
    /**
     * Mutable backing fields stay private; observers get the read-only LiveData views below.
     */
    private val submitBillResult = MutableLiveData<ResponseState<SubmitBillRes>>()
    val submitResult: LiveData<ResponseState<SubmitBillRes>> = submitBillResult
    private val confirmBillResult = MutableLiveData<ResponseState<ConfirmBillRes>>()
    val confirmResult: LiveData<ResponseState<ConfirmBillRes>> = confirmBillResult

    /**
     * Null until the fragment seeds it or finalInquiryBill succeeds; while null, the fragment
     * ignores confirm taps.
     */
    var inquiryBill: InquiryBillRes? = null
    var lastException: LocalException? = null
    var isInquiryLoaded = false

    fun submitBill(
        billId: String,
        payId: String,
        orderId: String,
        amount: String,
        carCardBarcode: String,
        carPlaque: String
    ) {
        Log.d(tag, "submitBill: ")
        val submitReq = SubmitBillReq(
            billId = billId,
            transactionId = orderId,
            transactionInfo = TransactionInfo(barcode = carCardBarcode, carPlaque = carPlaque),
            payId = payId
        )
        // Each state the submit flow emits is handled in turn.
        viewModelScope.launch {
            paymentRepository.submitBill(submitReq).collect { state ->
                if (state is ResponseState.Success) {
                    // A missing paymentId becomes an empty string. A missing amount falls back to
                    // the caller's: with amount "50000" and a null response amount, confirm is
                    // sent "50000".
                    val paymentId = state.data?.paymentId ?: ""
                    val finalAmount = state.data?.amount ?: amount
                    // Confirm is sent the payId, not the billId.
                    val billIdConfirm = payId
                    Log.d(tag, "confirmBill:")
                    // Confirm runs in its own coroutine, so the outer collect does not wait for
                    // it. submitBillResult is set without waiting for the confirm flow to finish.
                    viewModelScope.launch {
                        paymentRepository.confirmBill(
                            transactionId = paymentId,
                            amount = finalAmount,
                            billIdConfirm = billIdConfirm,
                            cellPhone = ""
                        ).collect { finalState ->
                            Log.d(tag, "post receiptLiveData:")
                            // Only a successful confirm builds a receipt; every null field in the
                            // payment data becomes an empty string, or false for isSuccess.
                            if (finalState is ResponseState.Success) {
                                val paymentData = finalState.data?.paymentData
                                val receiptPageData = ReceiptPageData(
                                    title = paymentData?.title ?: "",
                                    header = paymentData?.header ?: "",
                                    footer = paymentData?.footer ?: "",
                                    isSuccess = paymentData?.isSuccess ?: false,
                                    message = paymentData?.messages ?: "",
                                    amount = paymentData?.amount ?: "",
                                    transactionCode = paymentData?.transactionCode ?: "",
                                    traceNumber = paymentData?.traceNumber ?: "",
                                    merchantName = paymentData?.merchantName ?: "",
                                    rrn = paymentData?.rrn ?: "",
                                    dateTime = paymentData?.dateTime ?: "",
                                    leasingImage = paymentData?.leasingImage ?: "",
                                    maskedPan = paymentData?.maskedPan ?: "",
                                    requestCode = paymentData?.requestCode ?: "",
                                    terminalId = paymentData?.terminalId ?: ""
                                )
                                receiptLiveData.value = receiptPageData
                            }
                            // Every confirm state is forwarded, and on success only after the
                            // receipt is set. An observer reacting to a successful confirmResult
                            // therefore already finds receiptLiveData filled.
                            confirmBillResult.value = finalState
                        }
                    }
                    submitBillResult.value = state
                } else {
                    // Any state other than Success goes straight to submitBillResult, and no
                    // confirm is started.
                    submitBillResult.value = state
                }
            }
        }
    }


    /**
     * Only a Success state replaces inquiryBill; other states are dropped. A Success with null
     * data sets inquiryBill to null, after which confirm taps do nothing.
     */
    fun finalInquiryBill(billId: String, billTypeId: String, billLogID: String) {
        Log.d(tag, "finalInquiryBill:")
        viewModelScope.launch {
            paymentRepository.finalInquiryBill(billId, billTypeId, billLogID).collect { state ->
                if (state is ResponseState.Success) {
                    inquiryBill = state.data
                }
            }
        }
    }

}
