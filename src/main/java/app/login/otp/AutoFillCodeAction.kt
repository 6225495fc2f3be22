package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

class AutoFillCodeAction(
    val code: String,
    private val fragment: LoginOtpFragment
) {

    /**
     * An empty code clears the field instead of logging in, and sets loading only after the intro
     * has been shown.
     */
    fun autoFill() {
        if (code.isNotEmpty()){
            fragment.apply {
                binding.etCode.setText(code)
                binding.etCode.setSelection(binding.etCode.length())
                binding.btnConfirm.isLoading(true)
                // Login uses the field's text just set, so it matches the code exactly.
                viewModel.login(binding.etCode.text.toString())
            }
        }else{
            fragment.apply {
                binding.etCode.setText(code)
                if (viewModel.introShown){
                    viewModel.loadingState.value = true
                }
            }
        }
    }
}
