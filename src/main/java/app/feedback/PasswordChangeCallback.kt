/*
 * Handles text changes from the sheet's two password fields: mode 0 handles the password and other
 * modes handle the confirmation. Each mode stores its text in the view model and sets enabledState
 * to true only when both values are equal and non-empty.
 */
package app.feedback

import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH
import com.telnorio.ewano.ui.view.PasswordInputLayout

class PasswordChangeCallback(val sheet:PasswordSettingRenewBSH, val mode:Int) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when(mode) {
            0 -> {
                input as String
                sheet.viewModel.passwordState.value = input
                sheet.viewModel.enabledState.value = input == sheet.viewModel.confirmState.value && input.isNotEmpty()
            }
            else -> {
                input as String
                val layout = (sheet.binding!!.passwordLayout as PasswordInputLayout)
                // Confirmation mode also makes the layout require a match against the current
                // password.
                layout.passMatchRequired.value = true
                (sheet.binding!!.passwordLayout as PasswordInputLayout).passConfirmState.value = sheet.viewModel.passwordState.value
                sheet.viewModel.confirmState.value = input
                sheet.viewModel.enabledState.value = sheet.viewModel.passwordState.value == input && input.isNotEmpty()
            }
        }
    }
}
