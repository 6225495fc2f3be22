/*
 * Applies one response state to the card balance view model, either called directly or run as a
 * withContext block. Loading, Success and Error first set the shared refresh and expired flags,
 * and Success and Error also reset the card list. Only when enabled do showDetails and showLoader
 * then decide which event streams receive true or false. Any other state changes nothing.
 */
package app.balance

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import kotlinx.coroutines.CoroutineScope

internal class ResponseStateHandler(
    private val state: ResponseState<*>,
    private val vm: CardBalanceFragmentVM,
    private val enabled: Boolean,
    private val showDetails: Boolean,
    private val showLoader: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** Runs as the block of withContext (BalanceFlagsCollector). */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
    when (state) {
        is ResponseState.Loading -> {
            vm.TAG.toString()
            vm.isExpiredFlag = false
            vm.isRefreshing.value = true
            if (enabled.not()) return
            if (showDetails) vm.cardEvents.emit(true)
            if (showLoader) vm.balanceEvents.emit(true)
        }

        is ResponseState.Success<*> -> {
            vm.TAG.toString()
            vm.lastRefreshTime = System.currentTimeMillis()
            vm.cards.clear()
            // Replaces the card list with the payload, cast to a list of BankCardEntity, before
            // the selected id is synced and the default card is picked, so both steps see the new
            // cards.
            vm.cards.addAll(state.data as ArrayList<BankCardEntity>)
            vm.syncSelectedCardId()
            vm.isExpiredFlag = false
            // Null when no card is marked default.
            vm.selectedCard.value = vm.cards.firstOrNull { it.isDefault }
            vm.isRefreshing.value = false
            if (enabled.not()) return
            if (showDetails) {
                vm.cardEvents.emit(false)
                vm.otpEvents.emit(true)
            }
            if (showLoader) {
                vm.balanceEvents.emit(false)
                vm.securityEvents.emit(true)
            }
        }

        is ResponseState.Error<*> -> {
            vm.TAG.toString()
            vm.lastRefreshTime = 0L
            vm.isExpiredFlag = true
            vm.isRefreshing.value = false
            vm.cards.clear()
            if (enabled.not()) return
            if (showDetails) vm.cardEvents.emit(false)
            if (showLoader) vm.balanceEvents.emit(false)
        }

        else -> Unit
    }
    }
}
