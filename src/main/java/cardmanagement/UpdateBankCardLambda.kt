/*
 * Starts a bank-card update through the view model's use case and passes every emitted response to
 * a CardManagementResponseCollector.
 */
package cardmanagement

import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the bank-card update and collects its result.
 */
class UpdateBankCardLambda(
    private val viewModel: CardManagementAddUpdateFragmentVM,
    private val request: UpdateOriginBankCardRequest,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so invoke returns only after the last
        // response has been handled.
        viewModel.bankCardCrudUseCase.updateOriginBankCard(request)
            .collect(CardManagementResponseCollector(viewModel, 2))
    }
}
