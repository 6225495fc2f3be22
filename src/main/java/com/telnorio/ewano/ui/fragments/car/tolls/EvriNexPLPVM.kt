package com.telnorio.ewano.ui.fragments.car.tolls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.SubmitFreewayTollsEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.domain.car.EvriNexUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch

@HiltViewModel
class EvriNexPLPVM @Inject constructor(
    val evriNexUseCase: EvriNexUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {
    private val tag = EvriNexPLPVM::class.java.simpleName
    var selectedPlate: PlateItem? = null
    /**
     * The fragment treats "0" as the no-debt state in updateSummary.
     */
    var amount: String = "0"
    var lastAmount: String = ""
    /**
     * No replay: a value emitted while no collector is active is dropped, and the fragments
     * collect only from STARTED.
     */
    private val _summary = MutableSharedFlow<Int>()
    val summary = _summary.asSharedFlow()
    private val _payment = MutableSharedFlow<Int>()
    val payment = _payment.asSharedFlow()

    fun submitPayment(plateId: String?, balances: ArrayList<String>) {
        // Runs on the IO dispatcher. Whatever code the use case returns is emitted unchanged on
        // payment.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            _payment.emit(evriNexUseCase.submitPayment(plateId, balances))
        }
    }

    /** The id of the submitted toll payment, for its invoice (EvriNexPLPInvoiceCollector). */
    var paymentId: String = ""
    /** The submit states (SubmitTollInquiryAction) and the confirm states of the toll payment. */
    val tollState = TollState()
    val invoiceFlow = MutableSharedFlow<ResponseState<*>>()

    class TollState {
        val flow = MutableSharedFlow<ResponseState<*>>()
    }
}

/**
 * Submits the plate's tolls and confirms the submit with the used [balances]; the code is 1 when
 * the payment is confirmed and 0 when either step fails. Each request's flow is read to its end
 * (its last state), as the repositories emit their error from a catch.
 */
suspend fun EvriNexUseCase.submitPayment(plateId: String?, balances: ArrayList<String>): Int {
    val submit = submitEvriNexInquiry(plateId.orEmpty()).last() as ResponseState<*>
    val submitId = (submit.data as? SubmitFreewayTollsEntity)?.id ?: return 0
    val confirm = confirmEvriNexInquiry(submitId, PaymentConfirmUsedBalances(balances)).last()
    return if (confirm is ResponseState.Success<*>) 1 else 0
}
