/*
 * Suspends while collecting the view model's imageHolder flow, handing each emission to a
 * ViolationImageCollector for this fragment.
 */
package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment

public class ViolationImageCollectLambda(public val fragment: DraviRexPLPFragment) {

    public suspend fun invoke() {
        fragment.viewModel.imageHolder.collect(ViolationImageCollector(fragment))
    }
}
