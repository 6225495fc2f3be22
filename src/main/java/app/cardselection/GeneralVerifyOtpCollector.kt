/*
 * One FlowCollector serves several OTP sheet flows and picks the handling for each value by its
 * kind code. Kind 0 takes OTP text, kind 1 takes the view model's otpState, kinds 2 and 3 take
 * response states handled alike, and any other kind takes a Boolean cancellable flag. Each value
 * is cast to the type its kind expects, so a value of another type makes the cast throw. Success
 * and Error report through the sheet's optional callbacks, while Loading only updates the confirm
 * button and the resend flag.
 */
package app.cardselection

import app.helpers.hideKeyboard
import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import kotlinx.coroutines.flow.FlowCollector

internal class GeneralVerifyOtpCollector(
    private val sheet: GeneralVerifyOtpBSH,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val otpResult = value as String
                // Empty text is ignored, and this also covers the empty value this branch writes
                // back below. A non-empty code goes into the field with the cursor placed at its
                // end.
                if (otpResult.isNotEmpty()) {
                    sheet.binding.etOtpNumber.setText(otpResult)
                    sheet.binding.etOtpNumber.setSelection(sheet.binding.etOtpNumber.length())
                    sheet.hideKeyboardInFragment()
                    // If getFlag() returns true, the code is submitted directly. Any other result,
                    // including null, hands the field text and flowType to the callback with
                    // success true and then closes the sheet.
                    if (sheet.getFlag() == true) {
                        GeneralVerifyOtpBSH.submitOtp(sheet, otpResult)
                    } else {
                        sheet.callbacks?.onOtpResult(
                            true,
                            sheet.binding.etOtpNumber.text.toString(),
                            sheet.flowType,
                        )
                        sheet.dismiss()
                    }
                }
                // Runs for every value, empty or not, and resets otpText to empty.
                sheet.viewModel.otpText.value = ""
            }
            1 -> {
                val otpState = value as ResponseState<*>
                // Success only stops the spinner and leaves the confirm button disabled. It
                // neither calls back nor dismisses the sheet.
                if (otpState is ResponseState.Success<*>) {
                    sheet.binding.btnConfirm.setLoading(false)
                    sheet.binding.btnConfirm.setLbIsEnable(false)
                    return
                }
                if (otpState is ResponseState.Error<*>) {
                    GeneralVerifyOtpBSH.focusOtpInput(sheet)
                    // Falls back to the unknown_msg string when the error has no localException or
                    // that exception has no errorMessage.
                    val message = otpState.localException?.errorMessage
                        ?: sheet.getString(R.string.unknown_msg)
                    sheet.showMessage(message)
                    // A kind-1 error reports failure with the parsed OTP and the view model's
                    // otpToken, but the sheet stays open.
                    sheet.callbacks?.onOtpResult(
                        false,
                        GeneralVerifyOtpBSH.parseOtpNumber(sheet),
                        sheet.viewModel.otpToken,
                    )
                    sheet.binding.btnConfirm.setLoading(false)
                    sheet.binding.btnConfirm.setLbIsEnable(false)
                    return
                }
                // Any other ResponseState value passes through this branch with no effect.
                if (otpState is ResponseState.Loading) {
                    sheet.binding.btnConfirm.setLoading(true)
                    sheet.binding.btnConfirm.setLbIsEnable(false)
                    return
                }
            }
            // Kinds 2 and 3 share this handling. Resend is disabled while loading and enabled
            // again on success or error, and both of those outcomes dismiss the sheet.
            2 -> {
                val loginState = value as ResponseState<*>
                if (loginState is ResponseState.Success<*>) {
                    sheet.viewModel.resendEnabled.value = true
                    sheet.binding.etOtpNumber.hideKeyboard()
                    // The countdown is cancelled and the sheet dismissed before the success
                    // callback runs with the parsed OTP and otpToken.
                    sheet.countDownTimer?.cancel()
                    sheet.dismiss()
                    sheet.callbacks?.onOtpResult(
                        true,
                        GeneralVerifyOtpBSH.parseOtpNumber(sheet),
                        sheet.viewModel.otpToken,
                    )
                    return
                }
                if (loginState is ResponseState.Loading) {
                    // Loading turns on the spinner but, unlike kind 1, leaves the button's enabled
                    // state unchanged.
                    sheet.viewModel.resendEnabled.value = false
                    sheet.binding.btnConfirm.setLoading(true)
                    return
                }
                // An error shows the message, refocuses the OTP input, reports false and then
                // dismisses the sheet, where kind 1 keeps it open.
                if (loginState is ResponseState.Error<*>) {
                    sheet.viewModel.resendEnabled.value = true
                    val message = loginState.localException?.errorMessage
                        ?: sheet.getString(R.string.unknown_msg)
                    sheet.showMessage(message)
                    sheet.binding.btnConfirm.setLoading(false)
                    GeneralVerifyOtpBSH.focusOtpInput(sheet)
                    sheet.callbacks?.onOtpResult(
                        false,
                        GeneralVerifyOtpBSH.parseOtpNumber(sheet),
                        sheet.viewModel.otpToken,
                    )
                    sheet.dismiss()
                    return
                }
            }
            // Handled exactly as kind 2.
            3 -> {
                val apiResult = value as ResponseState<*>
                if (apiResult is ResponseState.Success<*>) {
                    sheet.viewModel.resendEnabled.value = true
                    sheet.binding.etOtpNumber.hideKeyboard()
                    sheet.countDownTimer?.cancel()
                    sheet.dismiss()
                    sheet.callbacks?.onOtpResult(
                        true,
                        GeneralVerifyOtpBSH.parseOtpNumber(sheet),
                        sheet.viewModel.otpToken,
                    )
                    return
                }
                if (apiResult is ResponseState.Loading) {
                    sheet.viewModel.resendEnabled.value = false
                    sheet.binding.btnConfirm.setLoading(true)
                    return
                }
                if (apiResult is ResponseState.Error<*>) {
                    sheet.viewModel.resendEnabled.value = true
                    val message = apiResult.localException?.errorMessage
                        ?: sheet.getString(R.string.unknown_msg)
                    sheet.showMessage(message)
                    sheet.binding.btnConfirm.setLoading(false)
                    GeneralVerifyOtpBSH.focusOtpInput(sheet)
                    sheet.callbacks?.onOtpResult(
                        false,
                        GeneralVerifyOtpBSH.parseOtpNumber(sheet),
                        sheet.viewModel.otpToken,
                    )
                    sheet.dismiss()
                    return
                }
            }
            else -> {
                // Any other kind expects a Boolean and applies it as the dialog's cancelable flag.
                // Nothing happens if the dialog is null.
                val cancellable = value as Boolean
                sheet.dialog?.setCancelable(cancellable)
            }
        }
    }
}
