/*
 * Collects all origin bank cards into a StateCollector built from this view model and the given
 * source id.
 */
package app.garlenex

import cylavan.nav.StateCollector
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel

suspend fun CardInfoViewModel.fetchCardsAndCollect(
    sourceId: String,
) {
    val cards = bankCardUseCase.getAllOriginBankCards()
    cards.collect(
        StateCollector(18, this, sourceId),
    )
}
