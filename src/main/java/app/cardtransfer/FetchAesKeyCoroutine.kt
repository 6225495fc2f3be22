/*
 * Collects the AES security key flow for a card number; branch 0 sends each state to
 * handleSecurityKeyState.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

suspend fun fetchAesKeyCoroutine(
    viewModel: CardTransferPDPFragmentVM,
    cardNumber: String,
) {
    viewModel.bankCardSecurityUseCase.getBankCardAesSecurityKey(cardNumber)
        .collect(SecurityKeyCollector(viewModel, cardNumber, 0))
}
