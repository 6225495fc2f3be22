/*
 * Feeds each value of the view model's count flow to collector kind 2, which handles the submit
 * response.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class SubmitStateObserver(private val fragment: DrivingLicenseFragment) {
    suspend fun observe() {

        fragment.viewModel.count.collect(
                DrivingLicenseStateCollector(fragment,2)
            )

    }
}
