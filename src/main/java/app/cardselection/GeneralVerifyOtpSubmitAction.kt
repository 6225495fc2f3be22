/*
 * Runs the OTP sheet's submit step when kind is 0, locking the input first. Any other kind only
 * returns the sheet.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

class GeneralVerifyOtpSubmitAction(
    private val sheet: GeneralVerifyOtpBSH,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val binding = sheet.binding
                binding.otpInput.isFocusable = false
                binding.otpInput.isClickable = false
                // Only a true flag goes to submitOtp. False or null passes the code and request id
                // to callbacks, skipped if callbacks is null, and then dismisses the sheet.
                if (sheet.viewModel.isSmsRetriever == true) {
                    sheet.submitOtp(binding.otpInput.text.toString())
                } else {
                    sheet.callbacks?.submit(
                        true,
                        binding.otpInput.text.toString(),
                        sheet.viewModel.requestId
                    )
                    sheet.dismiss()
                }
                return Unit
            }
            else -> return sheet
        }
    }
}
