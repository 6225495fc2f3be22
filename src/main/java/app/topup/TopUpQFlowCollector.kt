/*
 * Suspends while collecting the view model's stateFlowQ into a TopUpFragmentCollector built with
 * kind 6.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

class TopUpQFlowCollector(
    private val fragment: TopUpFragment
) {

    suspend fun collect() {
        fragment.viewModel.stateFlowQ.collect(TopUpFragmentCollector(fragment,6))
    }
}
