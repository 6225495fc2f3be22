/*
 * Collects the view model's stateHolder into a GeneralVerifyOtpCollector made with the sheet and
 * 2; run suspends while collecting.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

internal class GeneralVerifyOtpStateCollector(
    private val sheet: GeneralVerifyOtpBSH,
) {
    suspend fun run() {
        sheet.viewModel.stateHolder
            .collect(GeneralVerifyOtpCollector(sheet, 2))
    }
}
