package app.mpg

import cylavan.nav.StateCollector
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/** Launches the origin-bank-cards collection. */
class OriginBankCardsLoader(
    private val viewModel: MpgViewModel,
    private val collector: OriginBankCardsCallback,
) {

    /**
     * Suspends until the card flow completes. Each emission goes to a StateCollector tagged 16
     * that forwards to the callback.
     */
    suspend fun load() {
        viewModel.bankCardCrudUseCase.getOriginBankCards().collect(StateCollector(16, viewModel, collector))
    }
}
