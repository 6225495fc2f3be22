/*
 * For each response state from the flow, switches to the main dispatcher and, only on Success,
 * saves the entity held in statusRef to local storage.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ResponseStateCollector(
    private val viewModel: EwanoCardManagementVM,
    private val statusRef: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<*>
        withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
            // Any other state is ignored and leaves the local credit info unchanged.
            if (value is ResponseState.Success<*>) {
                // statusRef must already hold a ProfileCreditInfoEntity; otherwise this cast
                // throws.
                viewModel.profileAttrUseCase.updateCreditInfoInLocal(
                    statusRef.element as ProfileCreditInfoEntity
                )
            }
        }
    }
}
