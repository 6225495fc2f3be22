/*
 * Hands each distinct value of the stored response to a CardListCollector and skips repeated equal
 * values. The call suspends for as long as the state is collected.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun CardInfoViewModel.collectCardListState() {
    _state.map { it.response }.distinctUntilChanged()
        .collect(
            CardListCollector(
                this,
            ),
        )
}
