/*
 * Holds the state for looking up a bill by its identifier and type, and for the later
 * final-inquiry and submit steps. inquiryBill records the identifier and type, then collects the
 * repository's inquiry flow through InquiryStateCollector, which publishes each ResponseState for
 * observers of inquiryBillResult. The companion functions take the view model as an argument,
 * update its fields and run the matching suspend helper in its viewModelScope, so pending requests
 * are cancelled when the view model is cleared. Each private MutableLiveData is exposed through a
 * read-only LiveData twin.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BillGetIdsFragmentVM(private val paymentRepository: PaymentRepository) : ViewModel() {


    /**
     * Private, yet the companion functions read it through vm.tag, because a companion object can
     * reach its class's private members.
     */
    private val tag = this::class.java.simpleName


    var isProcessing = false
    var inquiryBill: InquiryBillRes? = null
    var isBillInquired = false
    var error: LocalException? = null

    val uniqueIdState = MutableLiveData("")
    val isLoading = MutableLiveData(false)

    val isVisible = MutableLiveData(false)
    val loadingState = MutableLiveData(ListLoadingStates.loading)
    val messageState = MutableLiveData("")
    val receiptPageState = MutableLiveData<ReceiptPageData?>(null)
    val billTypeState = MutableLiveData(BillType.other)

    var billType = BillType.other

    var uniqueId = ""
    var payId = ""


    /**
     * Only InquiryStateCollector writes this; as a nested class it can set the private field,
     * while views see it solely through inquiryBillResult.
     */
    private val inquiryBillState = MutableLiveData<ResponseState<InquiryBillRes>>()
    val inquiryBillResult: LiveData<ResponseState<InquiryBillRes>> = inquiryBillState
    private val submitBillState = MutableLiveData<ResponseState<SubmitBillRes>>()
    val submitBillResult: LiveData<ResponseState<SubmitBillRes>> = submitBillState

    private val submitPaymentState = MutableLiveData<ResponseState<SubmitBillRes>>()
    val submitPaymentResult: LiveData<ResponseState<SubmitBillRes>> = submitPaymentState


    private val confirmBillState = MutableLiveData<ResponseState<ConfirmBillRes>>()
    val confirmBillResult: LiveData<ResponseState<ConfirmBillRes>> = confirmBillState


    private val transactionsState =
        MutableLiveData<ResponseState<ArrayList<PaymentTransactionsRes>>>()
    val transactionsResult: LiveData<ResponseState<ArrayList<PaymentTransactionsRes>>> =
        transactionsState


    /**
     * The fields and billTypeState are set synchronously before the coroutine starts, so they
     * already hold the new values when this returns; the LiveData assignment requires the main
     * thread.
     */
    fun inquiryBill(uniqueId: String, billType: BillType) {
        Log.d(tag, "inquiryBill:")
        this.uniqueId = uniqueId
        billTypeState.value = billType
        this.billType = billType
        viewModelScope.launch {
            // Each call starts a separate collection and none cancels an earlier one, so responses
            // from two quick calls can both reach inquiryBillState.
            paymentRepository.inquiryBillByIdAndType(uniqueId, BillGetIdsFragment.billTypeToString(billType))
                .collect(InquiryStateCollector(this@BillGetIdsFragmentVM))
        }
    }

    companion object {
        fun finalInquiryBill(vm: BillGetIdsFragmentVM, inqBillId: String, payId: String, token: String) {
            Log.d(vm.tag, "finalInquiryBill:")
            vm.viewModelScope.launch {
                runFinalInquiryBill(vm, inqBillId, payId, token)
            }
        }

        fun submitBill(
            vm: BillGetIdsFragmentVM,
            billId: String,
            payId: String,
            orderId: String = "",
            amount: String = ""
        ) {
            Log.d(vm.tag, "submitBill: ")
            // Stored before launching, so payId is set as soon as submitBill returns even though
            // the request runs later; omitted orderId and amount are passed on as empty strings.
            vm.payId = payId
            vm.viewModelScope.launch {
                runSubmitBill(vm, billId, orderId, payId, amount)
            }
        }


    }
    /**
     * A nested rather than inner class, so it carries the view model as an explicit reference;
     * emit runs in the collecting coroutine, which viewModelScope dispatches on the main thread.
     */
    class InquiryStateCollector(
        private val vm: BillGetIdsFragmentVM
    ) : FlowCollector<ResponseState<InquiryBillRes>> {

        override suspend fun emit(value: ResponseState<InquiryBillRes>) {

            // Each response is published and, when an active observer has received it, replaced by
            // null, so an observer that re-attaches (for example after a rotation) sees null rather
            // than a stale result. Observers therefore have to ignore null values. The reset only
            // works because both assignments run on the main thread.
            vm.inquiryBillState.value = value
            if (vm.inquiryBillState.hasActiveObservers()) vm.inquiryBillState.value = null

        }

    }
}
