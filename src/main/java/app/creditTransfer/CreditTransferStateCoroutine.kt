/*
 * Re-collects the view model's informationDialog flow each time the view lifecycle reaches
 * STARTED, feeding a fresh mode-1 CreditTransferStateCollector. Collection is cancelled below
 * STARTED, and run returns once the lifecycle is destroyed.
 */
package app.creditTransfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment

class CreditTransferStateCoroutine(private val fragment: CreditTransferFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val informationDialog = fragment.viewModel.informationDialog
            informationDialog.collect(CreditTransferStateCollector(fragment, 1))
        }
    }
}
