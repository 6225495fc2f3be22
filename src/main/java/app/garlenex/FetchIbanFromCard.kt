/*
 * Sends a card number and id to the ibnCardNumberUseCase lookup and collects its results into the
 * view model.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel

suspend fun CardInfoViewModel.fetchIbanFromCard(
    cardNumber: String?,
    cardId: String?
) {
    val input = _state.value.selectedCard
    // Explicit arguments take priority; otherwise the selected card's values are used, or empty
    // strings when no card is selected.
    val pan = cardNumber ?: input?.cardNumber.orEmpty()
    val id = cardId ?: input?.id.orEmpty()
    ibnCardNumberUseCase
        .getIbnFromCardNumber(pan, id)
        .collect(
            CardInfoViewModelCollector(this, 1)
        )
}
