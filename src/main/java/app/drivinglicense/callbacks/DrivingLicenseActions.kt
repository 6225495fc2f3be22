/*
 * Turns one of several requests on the driving licence screen into work on the fragment, with the
 * kind fixed at construction choosing which. invoke returns Any so one callable type can serve
 * actions that navigate, show a sheet or hand back a value.
 */
package app.drivinglicense.callbacks

import cylavan.nav.FragmentActionFunction
import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class DrivingLicenseActions(
    private val fragment: DrivingLicenseFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.navigateBack()
            1 -> {
                fragment.hideKeyboardInFragment()

                val title =
                    fragment.getString(R.string.check_driving_license_info) +
                            fragment.viewModel.getDrivingLicenseTitle() ?: (fragment.getString(R.string.check_driving_license_info) +
                            fragment.getString(R.string.save_share_driving_license))

                val info = fragment.viewModel.config.getConfigFromMemoryOrLocal()
                    .configuration.coreServices.drivingLicense.config.drivingLicenseInfo
                // Shows the info bottom sheet on the parent fragment manager under a fixed tag,
                // passing a FragmentActionFunction with kind 5 as its callback. This branch then
                // yields Unit.
                CarWageInquiryBSH(
                    FragmentActionFunction(fragment, 5),
                    title,
                    info
                ).show(
                    fragment.parentFragmentManager, "CarWageInquiryBSH"
                )
                Unit
            }
            // Kind 2 returns the fragment's arguments Bundle and throws IllegalStateException when
            // none were set. Any other kind returns the fragment itself.
            2 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment

        }
    }
}
