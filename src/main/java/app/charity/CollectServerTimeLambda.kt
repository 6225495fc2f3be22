/*
 * Collects the server-time state into the default-branch collector, which starts a charity load on
 * success.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityFragment

class CollectServerTimeLambda(private val fragment: CharityFragment) {
    suspend fun run() {
        fragment.viewModel.serverTimeState.collect(CharityStateCollector(fragment, 3))
    }
}
