/*
 * Runs a fresh MpgStateCollectingLambda each time the fragment's view reaches STARTED and cancels
 * it when the view stops; collect suspends until that view is destroyed.
 */
package app.mpg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class FragmentStateCollector(
    private val fragment: MpgFragment
) {

    suspend fun collect() {
        val lifecycleOwner = fragment.viewLifecycleOwner

        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { MpgStateCollectingLambda(fragment).invoke() }
    }
}
