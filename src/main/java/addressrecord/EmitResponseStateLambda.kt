/*
 * Wraps one captured response state and, when invoked, emits it into the view model's submitEvents
 * stream, suspending for as long as emit does.
 */
package addressrecord

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM

class EmitResponseStateLambda(
    private val viewModel: AddressRecordVM,
    private val state: ResponseState<*>,
) {
    suspend operator fun invoke() {
        state.toString()
        viewModel.submitEvents.emit(state)
    }
}
