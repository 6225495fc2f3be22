/*
 * Runs one of several passport report actions, chosen by caseIndex, when invoked as a function.
 */
package app.passport

import androidx.navigation.ActionOnlyNavDirections
import app.share.createShareIntent
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragment

// === FEATURE: Passport Inquiry Result ===
class PassportReportCallback(
    private val fragment: PassportReportFragment,
    private val caseIndex: Int
) : () -> Any? {
    /**
     * Cases 0 and 1 both navigate home, and 2 starts a share intent built from the invoice details
     * container; each of these returns Unit. Case 3 returns the fragment's arguments or throws
     * when they are null, and any other index returns the fragment itself.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            fragment.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_Home))
            Unit
        }
        1 -> {
            fragment.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_Home))
            Unit
        }
        2 -> {
            fragment.requireContext().startActivity(
                fragment.requireContext().createShareIntent(
                    fragment.binding.invoiceDetailsContainer,
                    fragment.requireContext().getString(R.string.referNumber)
                )
            )
            Unit
        }

        3 -> {
            fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        else -> fragment
    }
}
