/*
 * Feeds each validationState value to collector kind 0, which enables or disables the confirm
 * button. collect suspends the caller while it runs.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class LoadingStateObserver(private val fragment: DrivingLicenseFragment) {
    suspend fun observe() {

        fragment.viewModel.validationState
            .collect(
                DrivingLicenseStateCollector(fragment,0)
            )

    }
}
