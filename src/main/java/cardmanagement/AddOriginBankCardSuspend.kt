/*
 * Adds an origin bank card through the view model's bank card use case and handles the returned
 * flow's states with ResponseStateCollector.
 */
package cardmanagement

import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM

suspend fun addOriginBankCardSuspend(
    viewModel: CardManagementAddUpdateFragmentVM,
    request: NewOriginBankCardRequest,
) {
    val flowResponse = viewModel.bankCardCrudUseCase.addOriginBankCard(request)

    // collect suspends until the flow completes.
    flowResponse.collect(
        ResponseStateCollector(
            viewModel = viewModel,
            caseIndex = 0
        )
    )
}
