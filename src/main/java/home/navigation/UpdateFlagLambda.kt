/*
 * A suspend callback that stores the received Boolean as the BalanceAdapter's balancesHidden flag,
 * then notifies the adapter so shown rows rebind.
 */
package home.navigation

import banner.BalanceAdapter
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

internal class UpdateFlagLambda(
    private val fragment: HomeHostFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        val adapter = fragment.balancesAdapterDelegate.value as BalanceAdapter
        adapter.balancesHidden = value
        adapter.notifyDataSetChanged()
    }
}
