package app.mpg

import cylavan.nav.StateCollector
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Launches the origin-bank-cards collection. */
class OriginBankCardsLoader(
    private val viewModel: MpgViewModel,
    private val collector: OriginBankCardsCallback,
) : suspend (CoroutineScope) -> Unit {

    /** The MPG screen's start (launched with the fragment; the continuation is unused). */
    constructor(fragment: MpgFragment, continuation: Continuation<*>?) : this(fragment.viewModel, OriginBankCardsCallback(fragment.viewModel))

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Suspends until the card flow completes. Each emission goes to a StateCollector tagged 16
     * that forwards to the callback.
     */
    suspend fun load() {
        viewModel.bankCardCrudUseCase.getOriginBankCards().collect(StateCollector(16, viewModel, collector))
    }
}

/** The loaded origin cards become the screen's card list (the card selection sheet's) and go out on originCards. */
class OriginBankCardsCallback(private val viewModel: MpgViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        if (state is ResponseState.Success) {
            @Suppress("UNCHECKED_CAST")
            val cards = state.data as List<BankCardEntity>? ?: emptyList()
            viewModel.cardList = cards
            viewModel._originCards.emit(cards)
        }
    }
}
