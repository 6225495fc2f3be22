/*
 * Asks the credit use case to switch the dynamic password to "INACTIVE" and stores each response
 * state it emits in activeOrDeActiveDynamicPasswordResponse, so observers see the latest one.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlinx.coroutines.flow.FlowCollector

suspend fun DeactivateCardPasswordCollector(viewModel: EwanoCardManagementVM) {
    viewModel.creditUseCase.activeOrDeActiveDynamicPassword("INACTIVE")
        .collect(object : FlowCollector<ResponseState<Unit>> {
            override suspend fun emit(value: ResponseState<Unit>) {
                viewModel.activeOrDeActiveDynamicPasswordResponse.value = value
            }
        })
}
