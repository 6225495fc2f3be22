package app.cardselection

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH

class GeneralBillEditObserver(
    private val sheet: GeneralBillEditBSH
) {
    suspend fun observe() {
        // Events are handled by StateCollector in mode 1, so the collector class decides what
        // each event does to this sheet.
        sheet.viewModel.events.collect(
            StateCollector(sheet, 1)
        )
    }
}
