/*
 * Runs one fragment action, picked by kind, when invoked. Kinds 0 and 1 pop every back-stack entry
 * and navigate inside a lifecycle-scoped coroutine, kind 2 returns the required arguments Bundle,
 * and any other kind returns the fragment.
 */
package cylavan.nav

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.launch
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragment

class FragmentLambda(private val fragment: CylaVanReportFragment, private val kind: Int) : () -> Any? { override fun invoke(): Any? = when (kind) {
        0 -> {
            // empties the activity's back stack, then navigates on
            fragment.lifecycleScope.launch(block = { val m = fragment.requireActivity().supportFragmentManager; m.backStackEntryCount; for (i in 0 until m.backStackEntryCount) m.popBackStack(); m.backStackEntryCount; fragment.navigateTo(ActionOnlyNavDirections(2131361948)) })
            // invoke returns Unit at once, and the popping and navigation happen later inside the
            // coroutine.
            Unit
        }

        1 -> {
            fragment.lifecycleScope.launch(block = { val m = fragment.requireActivity().supportFragmentManager; m.backStackEntryCount; for (i in 0 until m.backStackEntryCount) m.popBackStack(); m.backStackEntryCount; fragment.navigateTo(ActionOnlyNavDirections(2131361948)) })
            Unit
        }

        // Null arguments throw here instead of returning null.
        2 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
