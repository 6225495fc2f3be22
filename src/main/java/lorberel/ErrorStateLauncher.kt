/*
 * Runs ErrorStateCollector under repeatOnLifecycle(STARTED) on the fragment's view lifecycle.
 * Collection stops on each stop and restarts on each start, and the call suspends until that
 * lifecycle is destroyed.
 */
package lorberel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment

class ErrorStateLauncher(
    private val fragment: LorbeRelAndContractFragment
) {

    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ErrorStateCollector(fragment).invoke()
        }
    }
}
