/*
 * Collects the stateHolder of the voucher serial sheet's view model with an AddPlateEventCollector
 * created with 29, suspending while collection runs.
 */
package app.cardselection

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet

class VoucherSerialCollectLambda(private val sheet: EnterVoucherSerialBottomSheet) {
    suspend fun run() {
        sheet.viewModel.stateHolder.collect(
            AddPlateEventCollector(sheet, 29)
        )
    }
}
