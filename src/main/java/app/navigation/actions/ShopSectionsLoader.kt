/*
 * The result of the first-login banner use case only decides whether the shop sections are
 * reloaded: its data is never read, and error and loading results are just logged. The new state
 * is a copy of the value read right before emitting.
 */
package app.navigation.actions

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel

// On success, replaces the shop items of the current state with the shop sections.
suspend fun ShopHostViewModel.loadShopSections() {
    when (val res = provideBannerFirstLoginUseCase()) {
        is ResponseState.Error -> {
            res.logE()
        }

        ResponseState.Loading -> {
            res.logE()
        }

        is ResponseState.Success -> {
            val currState = shopState.value
            shopState.emit(
                currState.copy(
                    shopItem = shopHomeUseCase.getShopSections().toMutableList() as List<ShopItem>
                )
            )

        }
    }
}
