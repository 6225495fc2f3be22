/*
 * Collects a view-model state flow into a sheet-bound collector while the sheet's view is started.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH

class CardSelectionStarter(
    val sheet: GeneralCardSelectionBSH,
) {

    suspend fun start() {
        // Suspends until the view is destroyed, stopping collection below STARTED and restarting
        // it on return.
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sheet.viewModel.stateHolder.a.collect(CardSelectionStateCollector(sheet, 1))
        }
    }
}
