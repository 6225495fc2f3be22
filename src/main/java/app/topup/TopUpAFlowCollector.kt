/*
 * Suspends while collecting the view model's stateFlowA into a TopUpFragmentCollector built with
 * kind 4.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

class TopUpAFlowCollector(
    private val fragment: TopUpFragment
) {

    suspend fun collect() {
        fragment.viewModel.stateFlowA.collect(TopUpFragmentCollector(fragment,4))
    }
}
