/*
 * Suspends while the owner full name flow for lastValue and getCardNumberInput is collected by
 * AddHubCardCollector with argument 1.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

suspend fun fetchOwnerNameCoroutine(viewModel: CardTransferFragmentVM) {
    viewModel.bankCardOtpUseCase.getOwnerCardFullName(
        viewModel.lastValue,
        viewModel.getCardNumberInput
    ).collect(AddHubCardCollector(viewModel, 1))
}
