package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * The per-kind bodies that WalletIncreaseViewModelCollector runs: kind 0 (direct debit state) pairs it with its
 * badge data for thirdFlow, kind 1 (wallet balance) sets the shown amount and goes to firstFlow, kind 2
 * (the VELLAREL balance of WalletBalanceFetcher) keeps its commission and calculates the direct debit state, then goes to fifthFlow, kind 4 (IPG submit) goes to stateFlow,
 * kind 5 (IPG verify) to secondFlow; kind 3 (direct debit payment) is responseFlow = fourthFlow.
 */
class DirectDebitStateHandler(
    private val viewModel: WalletIncreaseFragmentVM,
    private val state: DirectDebitState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DirectDebitBadgeCollector(viewModel, state).invoke(scope)
}

class WalletIncreaseKind1Handler(
    private val state: ResponseState<*>,
    private val viewModel: WalletIncreaseFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WalletBalanceUpdater(state, viewModel).invoke(scope)
}

class WalletIncreaseKind2Handler(
    private val state: ResponseState<*>,
    private val viewModel: WalletIncreaseFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WalletDebitStateHandler(state, viewModel)()
}

class WalletIncreaseKind4Handler(
    private val state: ResponseState<*>,
    private val viewModel: WalletIncreaseFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WalletIpgResponseHandler(state, viewModel).invoke()
}

class WalletIncreaseKind5Handler(
    private val state: ResponseState<*>,
    private val viewModel: WalletIncreaseFragmentVM,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.secondFlow.emit(state)
}

// collectLatest handing each value to a flow collector (IncreaseStateFlowCollector).
suspend fun <T> Flow<T>.collectLatest(collector: FlowCollector<T>) = collectLatest { collector.emit(it) }
