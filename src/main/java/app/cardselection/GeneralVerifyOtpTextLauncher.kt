/*
 * Passes each otpText value to a kind-0 GeneralVerifyOtpCollector, suspending for as long as
 * collection runs.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

internal class GeneralVerifyOtpTextLauncher(
    private val sheet: GeneralVerifyOtpBSH,
) {
    suspend operator fun invoke() {
        sheet.viewModel.otpText.collect(GeneralVerifyOtpCollector(sheet, 0))
    }
}
