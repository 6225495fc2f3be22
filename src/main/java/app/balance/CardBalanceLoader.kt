/*
 * Collects the view model's information dialog flow through a stage 1 CardBalanceCollector and
 * suspends while collecting.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment

class CardBalanceLoader(val fragment: CardBalanceFragment) {

    suspend fun load() {
        val b = fragment
        b.viewModel.informationDialog.collect(CardBalanceCollector(b, 1))
    }
}
