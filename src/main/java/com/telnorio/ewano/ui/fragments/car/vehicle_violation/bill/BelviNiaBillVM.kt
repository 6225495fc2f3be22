/*
 * Holds the state of a bill-submission screen. Two text inputs together decide whether submission
 * is allowed, and two shared flows carry errors and navigation, each exposed read-only beside its
 * mutable source. submitBill starts ConfirmBillJob on the IO dispatcher in the ViewModel's scope,
 * passing this ViewModel, the payment id and the list.
 */
package com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.violation.bill.ConfirmBillJob

class BelviNiaBillVM(
    val billsUseCase: BillsUseCase,
    val configurationRepository: ConfigSharedUseCase,
    val draviRexUseCase: DraviRexUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val tag = BelviNiaBillVM::class.simpleName

    val inputDigits = draviRexUseCase.getDraviRexInputDigits()
    val amountInput = MutableStateFlow("")
    val referenceInput = MutableStateFlow("")

    /**
     * True only when both inputs hold at least one character. Both start as "", so the first value
     * is false, and typing in only one field, say amount "5" with reference "", still gives false.
     */
    val canSubmit: Flow<Boolean> = combine(amountInput, referenceInput) { amount, reference ->
        amount.isNotEmpty() && reference.isNotEmpty()
    }

    var paymentId: String = ""

    /**
     * errorFlow and errors are one stream: the mutable side for emitting, the read-only view for
     * collectors. With no replay, a value emitted while no one collects is lost; the same holds
     * for navigationFlow.
     */
    val errorFlow = MutableSharedFlow<ResponseState<*>>()
    val errors: SharedFlow<ResponseState<*>> = errorFlow.asSharedFlow()

    val navigationFlow = MutableSharedFlow<ResponseState<*>>()
    val navigation: SharedFlow<ResponseState<*>> = navigationFlow.asSharedFlow()

    fun submitBill(paymentId: String, list: ArrayList<String>) {
        val idList = list.joinToString()

        // The launch runs off the main thread and is tied to viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // The paid bill is confirmed with the balances the payment used.
            ConfirmBillJob(this@BelviNiaBillVM, paymentId, list).invoke()
        }
    }
}
