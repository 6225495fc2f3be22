/*
 * Asks the credit use case to set the wallet card status to LOST_WITHOUT_REISSUE, then collects
 * the results through ChargeErrorSwitchMap in mode 1.
 */
package app.card.lossreport

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM

class MarkWalletCardLost(
    private val viewModel: SuccessOfGalnoTiaFragmentVM
) {
    /**
     * Mode 1 keeps these results apart from mode 0, which ActivateWalletCard uses for
     * reactivation.
     */
    suspend operator fun invoke() {
        // mode 1: results of reporting the card as lost
        viewModel.creditUseCase.changeWalletCardStatus("LOST_WITHOUT_REISSUE").collect(ChargeErrorSwitchMap(viewModel, 1))
    }
}
