/*
 * Collects the wallet balance aggregator's balance card flow, suspending until that flow
 * completes.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectBalanceCards(vm: HomeHostFragmentVM) {
    vm.logTag
    Thread.currentThread().name
    coroutineContext.toString()
    // Each emitted value is only converted to a string here.
    vm.walletBalanceAggregatorUseCase.getBalanceCards()
        .collect { p0 ->
            p0.toString()
            null
        }
}
