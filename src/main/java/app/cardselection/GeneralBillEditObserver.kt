package app.cardselection

import app.cardselection.StateCollector as QrScanCollector
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH

class GeneralBillEditObserver(
    private val sheet: GeneralBillEditBSH
) {
    suspend fun observe() {
        // Events are handled by QrScanCollector in mode 1, so the collector class decides what
        // each event does to this sheet.
        sheet.viewModel.events.collect(
            QrScanCollector(sheet, 1)
        )
    }
}
