/*
 * Suspends while collecting the view model's stateFlowZ into a TopUpFragmentCollector built with
 * kind 7.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

class TopUpZFlowCollector(
    private val fragment: TopUpFragment
) {

    suspend fun collect() {
        fragment.viewModel.stateFlowZ.collect(TopUpFragmentCollector(fragment,7))
    }
}
