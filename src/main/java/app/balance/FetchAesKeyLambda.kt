package app.balance

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardAesSecurityKeyEntity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import kotlinx.coroutines.launch

private suspend fun fetchAesKeyLambda(responseState: ResponseState<BankCardAesSecurityKeyEntity>, vm: CardBalanceFragmentVM, cardId: String) {
        // Only Success goes on to the balance fetch; other states just reach the UI.
        if (responseState !is ResponseState.Success) {
            // Forward non-Success states to UI
            vm.generalEvents.emit(responseState)
            return
        }

        vm.generalEvents.emit(responseState)

        // Success is assumed to carry data; null throws here.
        val aesKey = responseState.data!!.aesSecurityKey

            // The balance fetch runs on the IO dispatcher and is not awaited.
            vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                vm.bankCardBalanceFetcher(aesKey, cardId)
            }
        }

/** The balance request for the card [cardId], its values prepared with the card's AES key. */
private suspend fun CardBalanceFragmentVM.bankCardBalanceFetcher(aesKey: String, cardId: String) =
    BankCardBalanceFetcher(this, aesKey, cardId)()

/** The card's AES key state handled on the main dispatcher (ForwardingCollector 8): the body above, for the card [cardId]. */
class BalanceStateLambda(
    private val state: ResponseState<*>,
    private val vm: CardBalanceFragmentVM,
    private val cardId: String,
    private val completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        fetchAesKeyLambda(state as ResponseState<BankCardAesSecurityKeyEntity>, vm, cardId)
}
