/*
 * Handles input from the password sheet. A matching password resumes event observation, and a
 * wrong one reopens the sheet with an error. An empty one switches to the biometric prompt or asks
 * again, and an exit request finishes the activity.
 */
package app.splash

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import d4.FlowCallback

class SplashPasswordCallback(private val fragment: SplashFragment, private val mode: Int) : FlowCallback {
    /**
     * Marks the no-internet sheet as hidden in the view model and drops the fragment's reference
     * to it, whatever the mode.
     */
    fun clearDialogReference() {
        when (mode) {
            0 -> {
                fragment.viewModel.isNoInternetSheetShowing.value = false
                fragment.noInternetSheet = null
            }
            else -> {
                fragment.viewModel.isNoInternetSheetShowing.value = false
                fragment.noInternetSheet = null
            }
        }
    }

    /**
     * Only an exact, non-empty match with the stored password dismisses the sheet and starts
     * observeEvents. For example, with a saved "1234", the input "1234" proceeds, while "1235"
     * reopens the sheet and shows the incorrect-password message.
     */
    override fun onPasswordEntered(pass: String) {
        val logTag = fragment.logTag
        if (pass.length > 0) {
            pass == fragment.viewModel.savePasswordUseCase.savedPassword
            if (pass == fragment.viewModel.savePasswordUseCase.savedPassword) {
                fragment.passwordBottomSheet.dismiss()
                fragment.observeEvents()
                return
            }
            fragment.showPasswordSheet()
            val text = fragment.getString(R.string.password_incorrect)
            fragment.showMessageWithIcon(R.drawable.ic_splash_error, text)
            return
        }
        // An empty password falls back to biometric authentication when it is enabled
        val status = fragment.viewModel.savePasswordUseCase.biometricStatus
        fragment.passwordBottomSheet.dismiss()
        if (fragment.viewModel.savePasswordUseCase.biometricStatus) {
            fragment.showBiometricPrompt()
        } else {
            fragment.showPasswordSheet()
            val text2 = fragment.getString(R.string.enter_password)
            fragment.showMessage(text2)
        }
    }

    override fun onExitRequested() {
        val logTag = fragment.logTag
        fragment.requireActivity().finish()
    }
}
