/*
 * Stores a card list response, possibly null, in state; collectCardListState watches this field
 * and reacts only when the value changes.
 */
package app.garlenex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel
import kotlinx.coroutines.flow.update

fun CardInfoViewModel.applyResponseState(responseState: ResponseState<List<BankCardEntity>>?) {
    _state.update { state ->
        state.copy(response = responseState)
    }
}
