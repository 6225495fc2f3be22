/*
 * Loads the origin bank cards and collects their flow with a BalanceFlagsCollector, which gets the
 * view model and all three filter flags unchanged.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal class OriginBankCardsLoader(
    private val vm: CardBalanceFragmentVM,
    private val filterDefault: Boolean,
    private val filterActive: Boolean,
    private val filterExpired: Boolean,
) {
    suspend operator fun invoke() {
        vm.crudUseCase.getOriginBankCards().collect(
            BalanceFlagsCollector(vm, filterDefault, filterActive, filterExpired)
        )
    }
}
