/*
 * Feeds each value of mutableSecondCount to collector kind 3, which handles inquiry responses and
 * navigates to the report screen.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class InquiryStateObserver(private val fragment: DrivingLicenseFragment) {
    suspend fun observe() {

        fragment.viewModel.mutableSecondCount.collect(
                DrivingLicenseStateCollector(fragment,3)
            )

    }
}
