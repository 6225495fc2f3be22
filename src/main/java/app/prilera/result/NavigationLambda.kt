package app.prilera.result

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultFragment

/** Indexes 0 and 1 navigate with the same action; any other index yields the fragment itself. */
class NavigationLambda(val fragment: PrileRaExitResultFragment, val index: Int) : () -> Any {
    /**
     * Returning Unit for the navigation cases and the fragment otherwise keeps one lambda class
     * serving several call sites.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // Index 0 and index 1 issue the same action ID, so both callers end on the same
            // destination.
            fragment.navigateTo(ActionOnlyNavDirections(2131361948))
            Unit
        }
        1 -> {
            fragment.navigateTo(ActionOnlyNavDirections(2131361948))
            Unit
        }
        else -> fragment
    }
}
