/*
 * Forwards each HomeBalanceEntity it receives straight to the host fragment's
 * navigateToBalanceBanner.
 */
package home.navigation

import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

class HomeBalanceCallback(
    private val fragment: HomeHostFragment
) : (HomeBalanceEntity) -> Unit {
    override fun invoke(entity: HomeBalanceEntity) {
        fragment.navigateToBalanceBanner(entity)
    }
}
