/*
 * Feeds each state from the view model's results flow to a ResponseStateCollector bound to the
 * fragment.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment

suspend fun observeResponseStateLambda(fragment: PrivoToFragment) {
    fragment.viewModel.results.collect(
        ResponseStateCollector(
            fragment
        )
    )
}
