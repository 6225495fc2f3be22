/*
 * Reacts to a wallet balance response by publishing it as an error event. On success, it sets
 * cardStatusState from the main balance's linked card.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.data.enums.LinkedCardCardStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

suspend fun updateCardStatus(self: EwanoCardManagementVM, responseState: ResponseState<*>) {
    // Picks the first balance that is main and has a linked card. The result is null when data or
    // balances is null.
    val mainBalance = (responseState.data as WalletBalanceEntity?)?.balances?.firstOrNull { it.linkedCard != null && it.main }
    self.errorEvents.emit(responseState)
    // Every state reaches errorEvents, but only Success updates the card status.
    if (responseState !is ResponseState.Success<*>) return

    mainBalance?.linkedCard?.cardStatus.let {
        // A missing card status defaults to ACTIVE. valueOf throws for any name that the enum does
        // not define.
        self.cardStatusState.value = LinkedCardCardStatusEnum.valueOf(it ?: "ACTIVE")
    }
    mainBalance?.linkedCard?.cardStatus
    mainBalance?.linkedCard?.status
}
