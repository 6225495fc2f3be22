/*
 * Records the chosen transaction kind on the fragment whenever a tab is selected; reselecting or
 * leaving a tab has no effect.
 */
package ui.fragments.transactions

import com.telnorio.ewano.core.data.source.entity.account.TransactionsType
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.google.android.material.tabs.TabLayout

class TransactionsTabListener(private val fragment: TransactionsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 0 maps to CARD, and every other position, such as 1, maps to WALLET.
        fragment.selectedTab = if (tab.position == 0) {
            TransactionsType.CARD.toString()
        } else {
            TransactionsType.WALLET.toString()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
