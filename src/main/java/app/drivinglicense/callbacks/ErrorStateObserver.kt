/*
 * Feeds each value of the view model's thirdCount flow to the collector's catch-all branch, which
 * handles inquiry responses.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class ErrorStateObserver(private val fragment: DrivingLicenseFragment) {
    suspend fun observe() {

        fragment.viewModel.thirdCount.collect(
                DrivingLicenseStateCollector(fragment,4)
            )

    }
}
