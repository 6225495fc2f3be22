package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import kotlinx.coroutines.flow.filterNotNull

class ProfileCollector(
    private val fragment: ManageVellaRelFragment,
) {
    /**
     * Suspends while the profile request's states (selectedState) are collected by ProfileStateCollector.
     */
    suspend fun collect() {
        fragment.viewModel.selectedState.filterNotNull().collect(ProfileStateCollector(fragment))
    }
}
