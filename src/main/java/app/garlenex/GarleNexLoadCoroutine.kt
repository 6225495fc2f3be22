/*
 * Chooses how to request card info. With no entered card number, it calls requestCardInfo at once.
 * Otherwise it collects the origin bank cards and hands them, with the entered number and the
 * request arguments, to OriginBankCardsCollector.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel

internal suspend fun loadGarleNex(viewModel: CardInfoViewModel, usedBalances: ArrayList<String>, id: String?, pan: String?) {

        // Null both when there is no bankCardInput and when it holds no card number.
        val bankCardNumber = viewModel.state.value.bankCardInput?.cardNumber

        // Without an entered card number the request goes out directly.
        if (bankCardNumber == null) {
            viewModel.requestCardInfo(usedBalances, id, pan)
            return
        }

        // collect suspends until this flow completes, so the caller waits for the whole card list.
        viewModel.bankCardUseCase.getAllOriginBankCards().collect(
            OriginBankCardsCollector(viewModel, usedBalances, id, pan, bankCardNumber)
        )
}
