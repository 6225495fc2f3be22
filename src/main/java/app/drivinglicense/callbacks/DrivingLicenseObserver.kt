/*
 * Applies an observed value to the fragment, with kind choosing the branch. Each branch casts the
 * value to the type it expects, so a value of another type throws ClassCastException.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class DrivingLicenseObserver(
    private val fragment: DrivingLicenseFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Boolean
                fragment.tag
            }
            1 -> {
                val it = value as Boolean
                BaseFragment.setupViewListener(fragment.binding.confirmBtn)
            }
            2 -> {
                // The payment listener and the state collector read inputOneState and
                // inputTwoState with !!, which throws while they are still null.
                fragment.viewModel.inputOneState.value = value as String

            }
            else -> {
                fragment.viewModel.inputTwoState.value = value as String

            }
        }
    }
}
