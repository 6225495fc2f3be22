/*
 * Collects the sheet's view-model state flow into an AddPlateEventCollector only while the sheet's
 * view is at least STARTED.
 */
package app.cardselection

import cylavan.nav.AddPlateEventCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheet

class CreditTransferInfoStarter(
    private val sheet: CreditTransferInfoBottomSheet
) {
    suspend fun start() {
        // Collection is cancelled when the view drops below STARTED and restarted on return. start
        // suspends until the lifecycle is destroyed.
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val flow = sheet.viewModel.stateHolder
            val collector = AddPlateEventCollector(sheet, 27)
            flow.collect(collector)
        }
    }
}
