/*
 * Holds the state behind the bill service screen and launches its requests. getLastBills and the
 * companion functions each start a suspend helper in viewModelScope, so pending work is cancelled
 * when the view model is cleared; the companion functions take the view model explicitly and set
 * its fields before launching. Results are published on private MutableLiveData fields, each
 * exposed to the fragment as read-only LiveData.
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
import com.sky.apps.data.apiDataModel.bills.SubmitBillRes
import com.sky.apps.data.apiDataModel.wallet.PaymentTransactionsRes
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.enam.ListLoadingStates
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BillSelectServiceFragmentVM @Inject constructor(private val paymentRepository: PaymentRepository) : ViewModel() {


    /**
     * Private, yet the companion functions read it through vm.tag, since a companion object can
     * reach its class's private members.
     */
    private val tag = this::class.java.simpleName

    var isProcessing = false
    var inquiryBill: InquiryBillRes? = null
    var isBillInquired = false
    var error: LocalException? = null


    val isLoading = MutableLiveData(false)

    val loadingState = MutableLiveData(ListLoadingStates.loading)
    val uniqueIdState = MutableLiveData("")
    val receiptPageState = MutableLiveData<ReceiptPageData?>(null)

    var billType = BillType.other

    var selectedBillId = ""
    var payId = ""


    private val inquiryBillState = MutableLiveData<ResponseState<InquiryBillRes>>()
    val inquiryBillResult: LiveData<ResponseState<InquiryBillRes>> = inquiryBillState
    private val submitBillState = MutableLiveData<ResponseState<SubmitBillRes>>()
    val submitBillResult: LiveData<ResponseState<SubmitBillRes>> = submitBillState

    private val confirmBillState = MutableLiveData<ResponseState<ConfirmBillRes>>()
    val confirmBillResult: LiveData<ResponseState<ConfirmBillRes>> = confirmBillState


    private val transactionsState =
        MutableLiveData<ResponseState<ArrayList<PaymentTransactionsRes>>>()
    val transactionsResult: LiveData<ResponseState<ArrayList<PaymentTransactionsRes>>> =
        transactionsState


    fun getLastBills() {
        Log.d(tag, "getLastBills:")
        viewModelScope.launch {
            runGetLastBills(this@BillSelectServiceFragmentVM)
        }
    }

    companion object {

        /**
         * inqBillId, payId and token go to runFinalInquiryBill unchanged; unlike submitBill,
         * nothing is stored on the view model first.
         */
        fun finalInquiryBill(vm: BillSelectServiceFragmentVM, inqBillId: String, payId: String, token: String) {
            Log.d(vm.tag, "finalInquiryBill:")
            vm.viewModelScope.launch {
                runFinalInquiryBill(vm, inqBillId, payId, token)
            }
        }


        fun submitBill(
            vm: BillSelectServiceFragmentVM,
            billId: String,
            payId: String,
            orderId: String = "",
            amount: String = ""
        ) {
            Log.d(vm.tag, "submitBill: ")
            // Stored before the launch, so payId already holds the new value when submitBill
            // returns, ahead of the request itself.
            vm.payId = payId
            vm.viewModelScope.launch {
                runSubmitBill(vm, billId, orderId, payId, amount)
            }
        }


    }
}
