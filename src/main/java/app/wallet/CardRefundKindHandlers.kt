package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The per-kind bodies that CardRefundViewModelCollector runs on the main dispatcher: kind 0 applies the
 * bank card list to the form, kind 1 handles the card list with its dialog and navigation events,
 * kind 2 applies the minimum refund amount, kind 3 passes the state on as an error event.
 */
class CardRefundKind0Handler(
    private val state: ResponseState<*>,
    private val viewModel: CardRefundFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CardRefundLoadLambda(state, viewModel).load()
}

class CardRefundKind1Handler(
    private val state: ResponseState<*>,
    private val viewModel: CardRefundFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = bankCardResponseHandler(state, viewModel)
}

class CardRefundKind2Handler(
    private val state: ResponseState<*>,
    private val viewModel: CardRefundFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cardRefundBalanceCollector(state, viewModel)
}

class CardRefundKind3Handler(
    private val state: ResponseState<*>,
    private val viewModel: CardRefundFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CardRefundStateEmitter(state, viewModel).invoke()
}
