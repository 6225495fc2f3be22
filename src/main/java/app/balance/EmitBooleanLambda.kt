/*
 * Publishes a boolean on the view model's cardEvents flow.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal suspend fun emitBooleanLambda(vm: CardBalanceFragmentVM, bool: Boolean) {
        vm.cardEvents.emit(bool)
    }
