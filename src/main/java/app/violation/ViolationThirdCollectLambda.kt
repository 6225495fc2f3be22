/*
 * Suspends while collecting selectedViolation, handing each value to a WorkConstraintsSource built
 * with this fragment and 2.
 */
package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment

public class ViolationThirdCollectLambda(public val fragment: DraviRexPLPFragment) {

    public suspend fun invoke() {
        fragment.viewModel.selectedViolation.collect(WorkConstraintsSource(fragment, 2))
    }
}
