/*
 * Feeds each value of the view model's informationDialog flow to collector kind 1, which shows or
 * hides the toolbar info icon.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class InfoDialogObserver(private val fragment: DrivingLicenseFragment) {
    suspend fun observe() {

        fragment.viewModel.informationDialog.collect(
                DrivingLicenseStateCollector(fragment,1)
            )

    }
}
