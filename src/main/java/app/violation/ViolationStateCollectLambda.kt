/*
 * Suspends while collecting stateHolder, handing each value to a DraviRexPLPStateCollector for
 * this fragment.
 */
package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment

public class ViolationStateCollectLambda(public val fragment: DraviRexPLPFragment) {

    public suspend fun invoke() {
        fragment.viewModel.stateHolder.collect(DraviRexPLPStateCollector(fragment))
    }
}
