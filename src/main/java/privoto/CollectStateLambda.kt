/*
 * Collects the list fragment's view-model state flow into a StateCollector bound to that fragment
 * with the integer 15, suspending until collection ends.
 */
package privoto

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import kotlinx.coroutines.CoroutineScope

class CollectStateLambda(private val fragment: PrivoToPLPFragment) {

        suspend operator fun invoke(scope: CoroutineScope) {
            fragment.viewModel.getState().collect(StateCollector(fragment, 15))
        }
    }
