/*
 * Re-shows the day-count message each time the fragment's view reaches RESUMED. repeatOnLifecycle
 * cancels the block when the view drops below RESUMED and suspends until the view is destroyed.
 */
package app.prilera.activation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class ResumeDayCountLambda(
    private val fragment: ResultFragment
) {
    suspend operator fun invoke() {
        // Bound to the view's lifecycle, not the fragment's
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            DayCountMessageLambda(fragment)()
        }
    }
}
