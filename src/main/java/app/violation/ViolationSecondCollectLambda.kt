/*
 * Suspends while collecting errorState, handing each value to a WorkConstraintsSource built with
 * this fragment and 1.
 */
package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment

public class ViolationSecondCollectLambda(public val fragment: DraviRexPLPFragment) {

    public suspend fun invoke() {
        fragment.viewModel.errorState.collect(WorkConstraintsSource(fragment, 1))
    }
}
