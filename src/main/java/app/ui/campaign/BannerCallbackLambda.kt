/*
 * Packs several fragment actions into one no-argument function object, and the index fixed at
 * construction picks which action runs. This lets the same class serve as the callback in
 * different places.
 */
package app.ui.campaign

import android.util.SparseArray
import banner.WalletBalanceDelegate
import app.ui.delegates.DelegateAdapter
import app.navigation.actions.ReceiverDispatchFunction
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment

class BannerCallbackLambda(
    private val fragment: CampaignBalanceBannerFragment,
    private val containsPredicateIndex: Int,
) : () -> Any? {

    /**
     * Runs the action selected by the index given at construction.
     *
     * @return the adapter, the fragment arguments, the fragment or Unit, depending on the index
     */
    override fun invoke(): Any? {
        return when (containsPredicateIndex) {
            // Index 0 builds a DelegateAdapter whose only delegate, under key 0, is a
            // WalletBalanceDelegate wrapping ReceiverDispatchFunction(fragment, 24).
            0 -> {
                val delegateAdapter = SparseArray<Any>()
                delegateAdapter.put(
                    0, WalletBalanceDelegate(ReceiverDispatchFunction(fragment, 24) as (WalletBalancesEntity) -> Unit)
                )
                DelegateAdapter(delegateAdapter, null)
            }
            1 -> {
                fragment.fetchBalanceFromAPI()
                Unit
            }
            2 -> {
                fragment.fetchBalanceFromAPI()
                Unit
            }
            3 -> {
                fragment.dismissLoading()
                Unit
            }
            // Index 4 requires the fragment to have arguments, and null arguments throw
            // IllegalStateException. Any index outside 0 to 4 returns the fragment itself.
            4 -> {
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                fragment
            }
        }
    }

}
