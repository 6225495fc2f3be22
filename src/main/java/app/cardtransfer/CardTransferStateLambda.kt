/*
 * Applies one response state from the card list stream to the card-transfer view model. Success
 * replaces the pending card list, restores the previously chosen card by its decrypted number,
 * falls back to the default card, and may signal that cards loaded. Loading and Error flip the
 * OTP, card-validity and password-visibility flags, and may emit a navigation event carrying true
 * or false. showLoading only gates those emitted events, not the state changes.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM
import crypto.NavControllerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardTransferStateLambda(
    private val state: ResponseState<*>,
    private val vm: CardTransferFragmentVM,
    private val showLoading: Boolean,
) {
    // Applied on the main thread, where showHubSheet rewrites the same card list; a reload applied
    // on the IO thread could read the list while it changed (ConcurrentModificationException).
    suspend operator fun invoke(): Unit = withContext(Dispatchers.Main) {
        when (state) {
            is ResponseState.Success<*> -> {
                vm.tag
                vm.lastOtpTime = System.currentTimeMillis()
                vm.isPasswordVisible = false
                vm.isOtpEnabled.value = false

                // Cleared before refilling so the list holds only the latest result; the cast
                // expects Success data to be an ArrayList of BankCardEntity.
                vm.pendingRequests.clear()
                vm.pendingRequests.addAll(state.data as ArrayList<BankCardEntity>)

                if (vm.bankTitle.isNotEmpty()) {
                    // Re-select the card whose number (the list holds it encrypted) matches the stored one
                    val pendingBankCard = vm.pendingRequests.firstOrNull {
                        NavControllerHelper.decrypt(it.cardNumber, vm.generalUseCase.getSharedSecretKey()) == vm.bankTitle
                    }

                    // With no match an empty id is passed; lastValue then goes onto the current
                    // selection's id, skipped when nothing is selected.
                    vm.updateValue(pendingBankCard?.id.orEmpty())
                    vm.selectedBank.value?.id = vm.lastValue
                }

                // Only fills an empty selection, so a card already chosen is kept.
                if (vm.selectedBank.value == null)
                    vm.selectedBank.value = vm.pendingRequests.firstOrNull { it.isDefault }

                if (showLoading) {
                    vm.tag
                    vm.cardsLoadedEvents.emit(true)
                }
            }

            is ResponseState.Loading -> {
                vm.tag
                vm.isCardValid.value = false
                vm.isOtpEnabled.value = true
                if (showLoading) vm.navigationEvents.emit(true)
            }

            is ResponseState.Error<*> -> {
                vm.tag
                vm.lastOtpTime = 0L
                vm.isPasswordVisible = true
                vm.isOtpEnabled.value = false
                vm.isCardValid.value = false
                if (showLoading) vm.navigationEvents.emit(false)
            }

            else -> Unit
        }
    }
}
