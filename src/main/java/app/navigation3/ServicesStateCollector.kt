package app.navigation3

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment

class ServicesStateCollector(
    val fragment: ServicesHostFragment
) {
    /**
     * Feeds the services view model's stateHolder into a StateCollector built from this fragment
     * and 15, suspending while collection runs.
     */
    suspend operator fun invoke() {
        with(fragment) {
            viewModel.stateHolder.collect(StateCollector(fragment, 15))
        }
    }
}
