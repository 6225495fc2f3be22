/*
 * Collects the locally stored credit info into a StateCollector built from kind 6, the caller's
 * cards list and the view model.
 */
package app.belbero

import cylavan.nav.StateCollector
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun collectCreditInfoForCards(viewModel: CreditCardReissueFragmentVM, cards: ArrayList<Any?>) {
    viewModel.profileAttrUseCase.getCreditInfoFromLocal().collect(StateCollector(6, cards, viewModel))
}
