/*
 * Puts an OTP code into the fragment's input field. A non-empty code is submitted at once through
 * viewModel.login while the confirm button shows loading. An empty code only clears the field.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

class AutoFillCodeAction(
    val code: String,
    private val fragment: LoginOtpFragment
) {

    fun autoFill() {
        if (code.isNotEmpty()){
            fragment.apply {
                binding.etOtpNumber.setText(code)
                // The caret goes after the last digit.
                binding.etOtpNumber.setSelection(binding.etOtpNumber.length())
                binding.btnConfirm.setLoading(true)
                viewModel.login(binding.etOtpNumber.text.toString())
            }
        }else{
            fragment.apply {
                binding.etOtpNumber.setText(code)
                if (viewModel.introShown){
                    viewModel.loadingState.value = true
                }
            }
        }
    }
}
