package app.onlineshop

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragmentVM

// Adds the id of every locally stored wallet balance to balanceIds.
suspend fun OnlineShopPLPFragmentVM.collectWalletBalanceIds(balanceIds: ArrayList<String>) {
    walletBalanceUseCase
        .getAllWalletBalanceFromLocal()
        ?.balances
        ?.forEach { balance ->
            balanceIds.add(balance.balanceId)
        }
}
