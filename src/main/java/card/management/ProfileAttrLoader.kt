/*
 * Collects the locally stored profile attributes flow with a ProfileAttrCollector, which turns
 * each item into a password status event.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

class ProfileAttrLoader(
    private val viewModel: EwanoCardManagementVM,
) {
    suspend operator fun invoke() {
        viewModel.profileAttrUseCase.getProfileAttrsFromLocal().collect(ProfileAttrCollector(viewModel))
    }
}
