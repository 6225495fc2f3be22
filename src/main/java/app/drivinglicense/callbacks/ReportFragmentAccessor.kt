/*
 * Acts as a no-argument callback bound to a report fragment and a case index chosen at
 * construction. Cases 0 and 1 each start a coroutine in the view's lifecycle scope that pops the
 * activity's fragment back stack and then navigates to the driving license screen, returning Unit
 * at once. Case 2 returns the fragment's arguments, and any other index returns the fragment
 * itself.
 */
package app.drivinglicense.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragment
import kotlinx.coroutines.launch

class ReportFragmentAccessor(private val frag: DrivingLicenseReportFragment, private val caseIdx: Int)
    : Function0<Any?> {
    override fun invoke(): Any? = when(caseIdx) {
        0 -> {
            // Clears the activity's back stack, then returns to the driving license screen
            frag.viewLifecycleOwner.lifecycleScope.launch {
                val fragmentManager = frag.requireActivity().supportFragmentManager
                // The entry count is read once before the loop, so one pop is requested for each
                // entry present at that moment.
                repeat(fragmentManager.backStackEntryCount) {
                    fragmentManager.popBackStack()
                }
                frag.navigateTo(ActionOnlyNavDirections(R.id.action_drivingLicenseReportFragment_to_drivingLicenseFragment))
            }
            Unit
        }
        1 -> {
            frag.viewLifecycleOwner.lifecycleScope.launch {
                val fragmentManager = frag.requireActivity().supportFragmentManager
                repeat(fragmentManager.backStackEntryCount) {
                    fragmentManager.popBackStack()
                }
                frag.navigateTo(ActionOnlyNavDirections(R.id.action_drivingLicenseReportFragment_to_drivingLicenseFragment))
            }
            Unit
        }
        // Throws IllegalStateException if the fragment was created without arguments.
        2 -> frag.arguments ?: throw IllegalStateException("Fragment ${frag} has null arguments")
        else -> frag
    }
}
