package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

class ProfileCollector(
    private val fragment: ManageVellaRelFragment,
) {
    /**
     * Suspends while the profile state flow is collected by ProfileStateCollector.
     */
    suspend fun collect() {
        fragment.viewModel.profileState.collect(ProfileStateCollector(fragment))
    }
}
