/*
 * Asks the credit use case to switch the dynamic password to "ACTIVE" and copies each response
 * state it emits into activeOrDeActiveDynamicPasswordResponse, so observers see the latest one.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlinx.coroutines.flow.FlowCollector

suspend fun ActivateCardPasswordCollector(viewModel: EwanoCardManagementVM) {
    viewModel.creditUseCase.activeOrDeActiveDynamicPassword("ACTIVE")
        .collect(object : FlowCollector<ResponseState<Unit>> {
            override suspend fun emit(value: ResponseState<Unit>) {
                // Plain assignment, so each emission overwrites the previous one.
                viewModel.activeOrDeActiveDynamicPasswordResponse.value = value
            }
        })
}
