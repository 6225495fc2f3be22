/*
 * Sends each pin flow value to a GeneralVerifyOtpCollector for the sheet, suspending for as long
 * as collection runs.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

class GeneralVerifyOtpPinCollector(
    private val sheet: GeneralVerifyOtpBSH
) {
    suspend fun collectState() {
        sheet.viewModel.pinFlow.collect(GeneralVerifyOtpCollector(sheet, 4))
    }
}
