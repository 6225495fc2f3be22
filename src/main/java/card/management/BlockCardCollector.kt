package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

/**
 * Asks for the card status to change to BLOCK; results go to handler 3.
 */
suspend fun collectBlockCard(self: EwanoCardManagementVM) {
    // shared collector; 3 selects the handler for this flow
    self.creditUseCase.changeWalletCardStatus("BLOCK")
        .collect(CardResultCollector(self, 3))
}

/** The block request as the coroutine block BooleanResultHandler launches. */
fun BlockCardCollector(self: EwanoCardManagementVM): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { collectBlockCard(self) }
