package com.telnorio.ewano.ui.fragments.car_price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.car_price.PayCarPriceUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.carprice.VehiclePriceInvoiceTimeLoader
import kotlinx.coroutines.launch

class VehiclePriceInvoiceViewModel(
    val payCarPriceUseCase: PayCarPriceUseCase,
    val timeUseCase: TimeUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val config: ConfigSharedUseCase
) : ViewModel() {
    private val tag = "VehiclePriceInvoiceViewModel"
    val textState = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // The collection is tied to viewModelScope, so it stops when the view model is
            // cleared; each time response goes to textState.
            VehiclePriceInvoiceTimeLoader()
        }
    }

    /**
     * MutableSharedFlow with no replay or buffer drops nothing but suspends emitters until
     * collectors take each value, and late collectors see no past states.
     */
    val counterState = MutableSharedFlow<ResponseState<*>>()
    val counterFlow = counterState.asSharedFlow()

    /** The car price service's wage (the paid amount) and the id of the submitted payment, once it succeeded. */
    val wage get() = config.getConfigFromMemoryOrLocal().configuration.coreServices.carPrice.config.wage
    var paymentId: String? = null

    val flow = MutableSharedFlow<VehiclePriceInvoiceEventType>()
    val flowHolder = flow.asSharedFlow()

    /** Pays the car price; each state of the payment goes out as a PayCarPrice event. */
    fun payCarPrice(submitBody: SubmitCarPriceRequestBody, confirmBody: ConfirmCarPriceRequestBody) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            payCarPriceUseCase.payCarPrice(submitBody, confirmBody).collect {
                val state = SubmitCarPriceUIState.of(it)
                if (state is SubmitCarPriceUIState.SubmitSuccess) paymentId = state.submitCarPrice.payId
                flow.emit(VehiclePriceInvoiceEventType.PayCarPrice(state))
            }
        }
    }
}
