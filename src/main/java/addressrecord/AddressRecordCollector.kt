/*
 * Handles the responses of a profile-attribute update. Each item is cast to ResponseState and sent
 * to one view-model event flow, chosen by kind. On Success, the credit info captured at
 * construction is saved locally. Kind 0 emits on the caller's context; every other kind switches
 * to the main dispatcher to emit.
 */
package addressrecord

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.Objects

class AddressRecordCollector(
    private val viewModel: AddressRecordVM,
    private val creditInfo: ProfileCreditInfoEntity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        // The cast throws ClassCastException if the flow emits anything other than a
        // ResponseState, including null.
        val value = item as ResponseState<*>
        when (kind) {
            0 -> {
                viewModel.snackbarEvents.emit(value)
                Objects.toString(value)
                if (value is ResponseState.Success<*>) {
                    viewModel.profileAttrUseCase.updateCreditInfoInLocal(creditInfo)
                }
            }

            else -> {
                // Only the dismiss emission runs on the main dispatcher; the local credit-info
                // update after it runs back on the collector's own context.
                withContext(viewModel.dispatchers.mainDispatchers()) {
                    Objects.toString(value)
                    viewModel.dismissEvents.emit(value)
                }
                if (value is ResponseState.Success<*>) {
                    viewModel.profileAttrUseCase.updateCreditInfoInLocal(creditInfo)
                }
            }
        }
    }
}
