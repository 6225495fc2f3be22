/*
 * Collects the charities state, suspending until cancelled, and passes each value to the kind-2
 * list-rendering collector.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityFragment

class CollectCharitiesLambda(private val fragment: CharityFragment) {
    suspend fun run() {
        fragment.viewModel.charitiesState.collect(CharityStateCollector(fragment, 2))
    }
}
