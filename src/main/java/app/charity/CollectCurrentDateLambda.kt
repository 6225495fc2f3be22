/*
 * Collects the current-date flow into the kind-1 collector, which refreshes the campaign rows with
 * each date.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityFragment

class CollectCurrentDateLambda(private val fragment: CharityFragment) {
    suspend fun run() {
        fragment.viewModel.currentDate.collect(CharityStateCollector(fragment, 1))
    }
}
