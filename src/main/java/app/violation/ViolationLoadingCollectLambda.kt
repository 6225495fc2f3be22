/*
 * Suspends while collecting loadingState, handing each value to a WorkConstraintsSource built with
 * this fragment and 0.
 */
package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment

public class ViolationLoadingCollectLambda(public val fragment: DraviRexPLPFragment) {

    public suspend fun invoke() {
        fragment.viewModel.loadingState.collect(WorkConstraintsSource(fragment, 0))
    }
}
