/*
 * Sends one preset response state into the view model's responseFlow each time emit is called.
 */
package app.melnotix

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM

class ResponseStateEmitter(
    private val viewModel: MelnoTixVM,
    private val responseState: ResponseState<*>
) {
    suspend fun emit() {
        viewModel.responseFlow.emit(responseState)
    }
}
