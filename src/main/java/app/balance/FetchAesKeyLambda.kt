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
