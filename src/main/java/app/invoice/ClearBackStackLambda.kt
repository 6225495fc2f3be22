/*
 * Pops every entry the activity's fragment manager has on its back stack, counted once beforehand,
 * then navigates with a fixed action id.
 */
package app.invoice

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment

suspend fun ClearBackStackLambda(fragment: InvoiceFragment) {
    val p = fragment
    val fragmentManager = p.requireActivity().supportFragmentManager
    fragmentManager.backStackEntryCount
    val count = fragmentManager.backStackEntryCount
    repeat(count) {
        fragmentManager.popBackStack()
    }
    fragmentManager.backStackEntryCount
    p.navigateTo(ActionOnlyNavDirections(2131361948))
}
