/*
 * Handles the card response. On Success it starts the card's AES key request on the IO dispatcher,
 * and every state, successful or not, goes to timerEvents.
 */
package app.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun handleCardResponseLambda(state: ResponseState<BankCardEntity>, vm: CardBalanceFragmentVM) {
            if (state is ResponseState.Success) {
                val cardId = state.data!!.id

                // The key request is launched, not awaited, so timerEvents gets the Success state
                // without waiting for it.
                vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                    collectAesKeyLambda(vm, cardId)
                }

                vm.timerEvents.emit(state)
            } else {
                vm.timerEvents.emit(state)
            }
        }
