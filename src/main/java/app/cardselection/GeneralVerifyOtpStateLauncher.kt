/*
 * Collects the view model's otpState flow with a kind-1 GeneralVerifyOtpCollector, suspending
 * until the flow completes or the caller is cancelled.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

internal class GeneralVerifyOtpStateLauncher(
    private val sheet: GeneralVerifyOtpBSH,
) {
    suspend operator fun invoke() {
        val state = sheet.viewModel.otpState
        GeneralVerifyOtpCollector(sheet, 1).let { collector ->
            state.flow.collect(collector)
        }
    }
}
