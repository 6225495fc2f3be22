package app.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The withContext blocks of BalanceStateCollector, one per mode, each running the body written for
// that response: 0 the added card (timer events, then its AES key), 1 the balance (config events),
// 2 the OTP (bank events), 3 the origin card list (device events), 4 the updated card (content
// events, then its AES key). The last constructor argument is the continuation slot the collector passes (null).

@Suppress("UNCHECKED_CAST")
internal class FirstStateHandler(
    private val state: ResponseState<*>, private val vm: CardBalanceFragmentVM, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = handleCardResponseLambda(state as ResponseState<BankCardEntity>, vm)
}

internal class SecondStateHandler(
    private val state: ResponseState<*>, private val vm: CardBalanceFragmentVM, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = emitBalanceState(state, vm)
}

internal class ThirdStateHandler(
    private val state: ResponseState<*>, private val vm: CardBalanceFragmentVM, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = emitResponseState(state, vm)
}

internal class FourthStateHandler(
    private val state: ResponseState<*>, private val vm: CardBalanceFragmentVM, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CardOutputEmitter(state, vm)()
}

internal class FifthStateHandler(
    private val state: ResponseState<*>, private val vm: CardBalanceFragmentVM, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // The saved card updated (its expiry as typed), its balance is asked next through its AES key, as an added card's is (mode 0).
    override suspend fun invoke(p1: CoroutineScope) {
        if (state is ResponseState.Success<*>) vm.selectedCard.value?.id?.let { cardId ->
            vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) { collectAesKeyLambda(vm, cardId) }
        }
        CardStateEmitter(state, vm)()
    }
}
