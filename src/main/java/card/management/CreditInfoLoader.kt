/*
 * Collects the locally stored credit info flow into a CreditInfoCollector built with the view
 * model and the value 6.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

class CreditInfoLoader(
    private val viewModel: EwanoCardManagementVM,
) {
    suspend operator fun invoke() {
        viewModel.profileAttrUseCase.getCreditInfoFromLocal().collect(CreditInfoCollector(viewModel, 6))
    }
}
