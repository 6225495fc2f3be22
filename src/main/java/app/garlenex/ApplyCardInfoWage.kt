/*
 * Reads the wage and caption from the card info use case and writes both into state in one update,
 * while the other fields keep their values.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel
import kotlinx.coroutines.flow.update

fun CardInfoViewModel.applyCardInfoWage() {
    val wage = cardInfoUseCase.getCardInfoWage()
    val caption = cardInfoUseCase.getCardInfoCaption()

    _state.update { state ->
        state.copy(
            wage = wage,
            caption = caption,
            informationDialogEntity = state.informationDialogEntity,
            cardsFetchState = _state.value.cardsFetchState
        )
    }
}
