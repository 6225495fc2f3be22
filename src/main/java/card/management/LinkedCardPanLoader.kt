/*
 * Emits the locally stored linked card's pan on the view model's refresh events; when no card is
 * stored, nothing is emitted.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

class LinkedCardPanLoader(
    private val viewModel: EwanoCardManagementVM,
) {
    suspend operator fun invoke() {
        viewModel.walletBalanceUseCase.getLinkedCardFromLocal()?.run {
            viewModel.refreshEvents.emit(pan)
        }
    }
}
