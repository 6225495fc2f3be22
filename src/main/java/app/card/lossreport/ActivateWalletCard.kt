package app.card.lossreport

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM

/**
 * Switches the wallet card back to the "ACTIVE" status, routing each emitted result through
 * ChargeErrorSwitchMap with mode 0.
 */
class ActivateWalletCard(
    private val viewModel: SuccessOfGalnoTiaFragmentVM
) {
    suspend operator fun invoke() {
        // mode 0: results of switching the card back to active
        viewModel.creditUseCase.changeWalletCardStatus("ACTIVE").collect(ChargeErrorSwitchMap(viewModel, 0))
    }
}
