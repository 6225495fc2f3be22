/*
 * Emits a wallet balance state to settingsEvents and, only on success, sets cardStatusState from
 * the first balance that is main and has a linked card.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.data.enums.LinkedCardCardStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

suspend fun LinkedCardStatusUpdater(
    state: ResponseState<WalletBalanceEntity?>,
    viewModel: EwanoCardManagementVM
) {
    val walletBalances = state.data ?: null
    val balance = walletBalances?.balances?.find { it.linkedCard != null && it.main }
    val emitTo = viewModel.settingsEvents
    emitTo.emit(state)
    if (state !is ResponseState.Success) return
    // If there is no such balance or no cardStatus, the status defaults to "ACTIVE". valueOf
    // throws for a string that matches no constant.
    val cardStatusStr = balance?.linkedCard?.cardStatus ?: "ACTIVE"
    val cardStatus = LinkedCardCardStatusEnum.valueOf(cardStatusStr)
    viewModel.cardStatusState.value = cardStatus
    val cardStatusForLog = balance?.linkedCard?.cardStatus
    val cardServiceStatusForLog = balance?.linkedCard?.status
}
