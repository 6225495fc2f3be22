/*
 * Suspends while collecting the view model's stateFlowY into a TopUpFragmentCollector built with
 * kind 5.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

class TopUpYFlowCollector(
    private val fragment: TopUpFragment
) {

    suspend fun collect() {
        fragment.viewModel.stateFlowY.collect(TopUpFragmentCollector(fragment,5))
    }
}
