/*
 * Collects every origin bank card emission into a CardInfoViewModelCollector for this view model.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel

suspend fun CardInfoViewModel.fetchOriginCards() {
    bankCardUseCase.getAllOriginBankCards().collect(
        CardInfoViewModelCollector(this, 0)
    )
}
