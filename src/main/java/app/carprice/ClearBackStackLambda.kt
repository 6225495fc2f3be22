/*
 * Pops every entry of the activity's fragment back stack, then navigates the fragment with a fixed
 * action, run as a coroutine body.
 */
package app.carprice

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment

class ClearBackStackLambda(private val fragment: VehiclePriceInvoiceFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        fragmentManager.backStackEntryCount
        // The count is read once before the loop; each popBackStack call only queues a pop.
        for (index in fragmentManager.backStackEntryCount downTo 1) {
            fragmentManager.popBackStack()
        }
        fragmentManager.backStackEntryCount
        fragment.navigate(ActionOnlyNavDirections(2131361948))
    }
}
