/*
 * Collects the view model's eventHolder into a GeneralVerifyOtpCollector made with the sheet and
 * 3; run suspends while collecting.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

internal class GeneralVerifyOtpEventCollector(
    private val sheet: GeneralVerifyOtpBSH,
) {
    suspend fun run() {
        sheet.viewModel.eventHolder
            .collect(GeneralVerifyOtpCollector(sheet, 3))
    }
}
