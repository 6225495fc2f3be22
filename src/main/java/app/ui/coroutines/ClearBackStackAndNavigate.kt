/*
 * Runs as a coroutine block that asks the activity's fragment manager to pop its back stack, one
 * request per entry, and then has the report fragment navigate with an action-only direction that
 * carries no arguments.
 */
package app.ui.coroutines

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Pops every entry of the activity's back stack, then navigates to the next destination.
 */
class ClearBackStackAndNavigate(
    val fragment: DrivingNegativeScoreReportFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requireActivity().supportFragmentManager.backStackEntryCount
        // The range bound is read once before the first iteration, so one pop is requested for
        // each entry counted then, even though popBackStack only enqueues each pop.
        for (i in 0 until fragment.requireActivity().supportFragmentManager.backStackEntryCount) {
            fragment.requireActivity().supportFragmentManager.popBackStack()
        }
        fragment.requireActivity().supportFragmentManager.backStackEntryCount
        fragment.navigateTo(ActionOnlyNavDirections(2131361948))
    }
}
