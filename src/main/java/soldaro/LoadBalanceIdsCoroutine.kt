/*
 * Appends the balanceId of each locally stored wallet balance to balanceIds. A null lookup result
 * or a null balance list adds nothing.
 */
package soldaro

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoListViewModel

suspend fun SoldaRoListViewModel.loadBalanceIds(balanceIds: ArrayList<String>) {
    walletBalanceUseCase.getAllWalletBalanceFromLocal()?.balances?.forEach { balance ->
        balanceIds.add(balance.balanceId)
    }
}
