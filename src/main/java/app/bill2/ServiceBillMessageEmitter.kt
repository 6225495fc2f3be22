/*
 * Pushes one stored response state into the view model's status event stream when emit is called.
 */
package app.bill2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM

class ServiceBillMessageEmitter(
    private val viewModel: ServiceBillFragmentVM,
    private val state: ResponseState<*>
) {
    suspend fun emit() {
        viewModel.mutableStatusEvents.emit(state)
    }
}
