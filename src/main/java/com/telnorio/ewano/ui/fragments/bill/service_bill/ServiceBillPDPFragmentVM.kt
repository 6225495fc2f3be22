package com.telnorio.ewano.ui.fragments.bill.service_bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bill2.PayBillCollector
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import com.telnorio.ewano.core.domain.bill.PayUtilityBillUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceBillPDPFragmentVM @Inject constructor(
    val billsUseCase: BillsUseCase,
    val payUtilityBillUseCase: PayUtilityBillUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    var paymentId = ""
    var paymentType = ""
    /** The bill title typed on the screen (app.creditTransfer.SwitchObserver's default case). */
    var note = ""
    val tag: String = "ServiceBillPDPFragmentVM"

    var isReady = true

    /** The bill's type (set from the screen's arguments) and version, which the payment submit sends; no version is known here. */
    var billType: String? = null
    var billVersion: String? = null

    /** The payment result listener's submit. */
    fun submitBillPayment(request: BillPaymentSubmitRemoteRequest, usedBalances: ArrayList<String>) = submitPayment(request, usedBalances)

    val mutablePaymentEvents = MutableSharedFlow<Pair<ResponseState<*>, String>>()

    val paymentEvents = mutablePaymentEvents.asSharedFlow()

    /** The payment results, read by the screen's state collector (case 13). */
    val events get() = paymentEvents

    override fun onCleared() {

    }

    fun submitPayment(
        billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest,
        arrayList: ArrayList<String>
    ) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            PayBillCollector(this@ServiceBillPDPFragmentVM, billPaymentSubmitRemoteRequest, arrayList).collect()
        }
    }
}
