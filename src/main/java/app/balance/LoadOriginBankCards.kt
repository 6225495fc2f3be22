/*
 * Collects the origin bank cards flow from crudUseCase into a BalanceStateCollector tagged 3.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

suspend fun loadOriginBankCards(vm: CardBalanceFragmentVM) {
    vm.crudUseCase
        .getOriginBankCards()
        .collect(BalanceStateCollector(vm, 3))
}
