package com.telnorio.ewano.ui.fragments.bill.operator_bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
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
    sealed class UiEvent {
        object Loading: UiEvent()
        data class Success (val textSerial: String?,): UiEvent()

        data class Failure(val throwable:String): UiEvent()
    }

    /**
     * No replay and no buffer: emit suspends until every current collector takes the event.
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
    var isEnabled:Boolean = true

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Runs on the IO dispatcher; Loading is always sent first, then Success or Failure depending
     * on the result.
     */
    fun submitPayment(billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest, usedBalances: ArrayList<String>) {

        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            accountUiEvent(UiEvent.Loading)
            val result=payUtilityBillUseCase.submitBillPayment(
                billPaymentSubmitRemoteRequest, usedBalances = usedBalances,false
            )
            when (result){
                is Resource.Success->{
                    // A success with null data emits nothing, so the screen stays in its loading
                    // state.
                    result.data?.let { success->

                        accountUiEvent(
                            UiEvent.Success(
                                success
                            )
                        )
                    }

                }
                is Resource.Error->{
                    accountUiEvent(
                        UiEvent.Failure(
                            result.message.toString()

                        )
                    )
                }
                else -> {}

            }

        }

    }

    /**
     * Each event is emitted in its own viewModelScope coroutine, so the submit coroutine never
     * waits on the collector, and the emit order of separate calls is not guaranteed.
     */
    private fun accountUiEvent(event: UiEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

}
