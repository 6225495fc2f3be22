/*
 * Holds the bill form's state and submits a confirmed payment. The fragment writes the form fields
 * directly, reads them back when continue is pressed and collects eventFlowCollector for UI
 * events. submitPayment emits Loading, collects payBill's emissions on the IO dispatcher and
 * stores each reference id. It then turns each Success or Error state into a UiEvent for the
 * fragment.
 */
package com.telnorio.ewano.ui.fragments.bill.operator_bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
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
class OperatorBillPDPFragmentVM @Inject constructor(
    val billsUseCase: BillsUseCase,
    val payUtilityBillUseCase: PayUtilityBillUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val TAG:String="OperatorBillPDPFragmentVM"
    /**
     * The states the fragment reacts to: the loading overlay, the invoice navigation for Success,
     * and a message for Failure.
     */
    sealed class UiEvent {
        object Loading: UiEvent()
        data class Success (val textSerial: String?,): UiEvent()

        data class Failure(val throwable:String): UiEvent()
    }

    /**
     * Created with no replay, so an event emitted while nothing is collecting is never delivered.
     */
    val eventFlow = MutableSharedFlow<UiEvent>()
    val eventFlowCollector = eventFlow.asSharedFlow()
    var amount=""
    var billId=""
    var billPayId=""
    var reference=""
    var paymentMethod=""
    var billType=""
    var note=""
    /**
     * Whether the alias is saved; set from the checkbox when continue is pressed.
     */
    var isEnabled:Boolean = true

    override fun onCleared() {
        super.onCleared()
    }

    fun submitPayment(billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest, usedBalances: ArrayList<String>) {

        // The use case is collected off the main thread; each UI event is then emitted through
        // accountUiEvent.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            accountUiEvent(UiEvent.Loading)
            payUtilityBillUseCase.payBill(
                billPaymentSubmitRemoteRequest, PaymentConfirmUsedBalances(usedBalances)
            ).collect { value ->
            // Each emission pairs the payment state with its reference id.
            val (result, success) = value as Pair<*, *>
            // Set before the state is checked, so error emissions also overwrite the reference.
            reference = success as String
            when (result){
                is ResponseState.Success<*>->{
                    // A success with null data still emits Success with the reference id.
                    result.data?.let {

                        accountUiEvent(
                            UiEvent.Success(
                                success
                            )
                        )
                    } ?: accountUiEvent(UiEvent.Success(success))

                }
                is ResponseState.Error<*>->{
                    // When localException or its message is null, the text becomes "null".
                    accountUiEvent(
                        UiEvent.Failure(
                            result.localException?.errorMessage.toString()

                        )
                    )
                }
                else -> {}

            }
            }

        }

    }

    /**
     * Emits from a new coroutine in viewModelScope, so the calling collector does not wait for the
     * fragment to receive the event.
     */
    private fun accountUiEvent(event: UiEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

}
