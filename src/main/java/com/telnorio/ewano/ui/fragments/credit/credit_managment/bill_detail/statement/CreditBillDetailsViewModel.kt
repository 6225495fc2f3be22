/*
 * Holds the bill that the detail screen shows and runs two background requests for it. On creation
 * it asks TimeUseCase for the server time and emits on events whether the first non-loading state
 * was a success with data; the fragment uses this to enable the pay button. checkBillPayment
 * submits a status request for a bill id and, on each success state, emits that id on
 * invoiceEvents for the fragment to open the invoice. The fragment must assign creditEntity before
 * billStatus or getCreditBill is called.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.domain.credit_management.CreditManagementUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillStatusEntity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import kotlinx.coroutines.launch

@HiltViewModel
class CreditBillDetailsViewModel @Inject constructor(
    val creditManagementUseCase: CreditManagementUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val timeUseCase: TimeUseCase
) : ViewModel() {

    /**
     * lateinit, so reading it before the fragment assigns it throws.
     */
    lateinit var creditEntity: CreditBillEntity

    /** The bill, as app.credit.billstatus.BillDetailsClickListener reads it. */
    fun getCreditBill() = creditEntity

    /**
     * replay = 1 keeps the latest result for collectors that subscribe later.
     */
    private val _events = MutableSharedFlow<Boolean>(replay = 1)
    val events = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            val dates = timeUseCase.sendRequest()
            // Emits true only when sendRequest returns non-null data, and false for an error or a
            // success without data.
            _events.emit(dates != null)
        }
    }

    /**
     * No replay and no buffer, so an emission made while nobody collects is dropped.
     */
    private val _invoiceEvents = MutableSharedFlow<String>()
    val invoiceEvents = _invoiceEvents.asSharedFlow()

    /** The submitted bill's states (app.credit.billstatus.ResponseStateForwarder emits, StatementLaunchCollector collects). */
    val mutableRetryEvents = MutableSharedFlow<ResponseState<*>>()
    /**
     * The cast only changes the static type; the element values are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val retryEvents = mutableRetryEvents.asSharedFlow() as SharedFlow<ResponseState<CreditBillStatusEntity?>>

    /** The latest state of the bill submit (app.credit.billstatus.CreditBillSubmitter through ResponseStateCollector 2). */
    val _response = MutableStateFlow<ResponseState<*>?>(null)

    /**
     * Returns null when status matches no enum's toString, such as a null or unknown string, so
     * every comparison with a specific status is then false.
     */
    fun billStatus(): BillStatus? = BillStatus.values().firstOrNull { it.toString() == creditEntity.status }

    fun checkBillPayment(billId: String) {
        // Errors are ignored (onError does nothing), so a failed check leaves the screen
        // unchanged.
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            creditManagementUseCase.getBillPaymentState(
                billId = billId,
                onError = {},
                onSuccess = { _invoiceEvents.emit(billId) }
            )
        }
    }

    /** The screen's payment result handler submits the paid bill through the same request. */
    fun handleSubmitCreditBill(billId: String) = checkBillPayment(billId)

    /** The server time request's result: the time on success, null on an error. */
    private suspend fun TimeUseCase.sendRequest(): Any? =
        (getTime().firstOrNull { it !is ResponseState.Loading } as? ResponseState.Success<*>)?.data

    /** Submits the bill's payment status request and reports its success or error. */
    private suspend fun CreditManagementUseCase.getBillPaymentState(
        billId: String,
        onError: suspend () -> Unit,
        onSuccess: suspend () -> Unit
    ) {
        // Collects until the request flow completes; Loading and other states are skipped, and
        // each Success emits the bill id again.
        submitCreditBill(CreditBillStatusRequest(billId = billId)).collect { state ->
            when (state) {
                is ResponseState.Success<*> -> onSuccess()
                is ResponseState.Error<*> -> onError()
                else -> Unit
            }
        }
    }
}
