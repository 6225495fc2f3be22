/*
 * Casts each flow value to ResponseState and writes success, error and loading states into H,
 * which then holds the latest one.
 */
package app.payment.collectors

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

// Stores success, error and loading states in the view model's state flow H
class PaymentStateCollector(private val viewModel: PaymentFragmentViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a ResponseState throws ClassCastException here.
        val response = value as ResponseState<*>
        when {
            response is ResponseState.Success -> viewModel.H.value = response
            response is ResponseState.Error -> viewModel.H.value = response
            // A state that matches none of these branches leaves H unchanged.
            response == ResponseState.Loading -> viewModel.H.value = response
        }
    }
}
