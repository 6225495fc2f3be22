package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

/**
 * Results of the password reset request go to handler 5.
 */
suspend fun collectResetPassword(self: EwanoCardManagementVM) {
    // shared collector; 5 selects the handler for this flow
    self.creditUseCase.creditResetPassword()
        .collect(CardResultCollector(self, 5))
}
