/*
 * Collects the view model's gift categories, handing each value to a StateCollector built from the
 * fragment and 14, and suspends until that flow ends.
 */
package privoto

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment

suspend fun observeGiftCategoriesLambda(fragment: PrivoToFragment) {
    fragment.viewModel.allGiftCategories.collect(
        StateCollector(
            fragment,
            14
        )
    )
}
