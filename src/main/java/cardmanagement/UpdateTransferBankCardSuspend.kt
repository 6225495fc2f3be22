/*
 * Sends the updated card through bankCardCrudUseCase.updateTransferBankCard and collects the
 * resulting flow with a ResponseStateCollector of kind 3, suspending until collection ends.
 */
package cardmanagement

import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM

suspend fun updateTransferBankCardSuspend(viewModel: CardManagementAddUpdateFragmentVM, entity: UpdatedHubBankCardEntity) {
    viewModel.bankCardCrudUseCase.updateTransferBankCard(entity).collect(ResponseStateCollector(viewModel, 3))
}
