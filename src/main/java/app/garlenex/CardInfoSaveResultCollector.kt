package app.garlenex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.IbnEntity
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sheba request's state (CardInfoState.shebaState): progress while it loads, the error's message,
 * and on success the IBAN receipt screen with the answer.
 */
class CardInfoSaveResultCollector(private val fragment: CardInfoFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>? ?: return
        fragment.setLayoutVisible(state is ResponseState.Loading)
        when (state) {
            is ResponseState.Error<*> -> fragment.showMessage(state.localException?.errorMessage.orEmpty())
            is ResponseState.Success<*> -> fragment.navigate(ActionToIbanReceiptFragment(state.data as IbnEntity?))
            else -> {}
        }
    }
}
