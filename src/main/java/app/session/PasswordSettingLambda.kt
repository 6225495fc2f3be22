/*
 * Both invoke overloads read and write the fragment's view model state and binding views directly,
 * so the two text kinds share oldPassword, newPassword and isSuccess. Each stores its field's text
 * and recomputes isSuccess against the other field. That value enables the confirm button and, on
 * a match, clears both fields' errors. The no-argument confirm action persists this state, and the
 * Boolean result branch undoes it.
 */
package app.session

import android.view.View
import app.helpers.makeVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment

/**
 * Callback for the password screen chosen by kind: 0 new-password text, 1 confirm text, 2 button
 * refresh, any other value the restore-dialog result. A value of the wrong type throws
 * ClassCastException. Called with no argument it is the screen's action of that kind: 0 back, 1 the
 * confirm button (saves the new password), any other value the view model's owner (the fragment).
 */
class PasswordSettingLambda(
    private val fragment: PasswordSettingFragment,
    private val kind: Int
) : (Any) -> Any?, () -> Any? {

    /**
     * Kinds 0 and 1 return whatever navigateBack returns, and every other kind returns the
     * fragment itself without side effects.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.navigateBack()
        1 -> {
            // Both values are saved before the success message and navigateBack, so they reflect
            // the state at the moment of the call.
            fragment.viewModel.savePasswordUseCase.savePassword(fragment.viewModel.newPassword.value)
            fragment.viewModel.savePasswordUseCase.saveBiometricStatus(fragment.viewModel.isLoading.value)
            fragment.showMessageWithIcon(R.drawable.ic_goods_login_success, fragment.getString(R.string.changed_password))
            fragment.navigateBack()
        }
        else -> fragment
    }

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                fragment.viewModel.oldPassword.value = value as String
                // Example: kind 0 receiving "abc" while newPassword is "abc" sets isSuccess true
                // and enables the button, while two empty fields give false because of the length
                // check.
                val isMatch = (value == fragment.viewModel.newPassword.value) && value.length > 0
                fragment.viewModel.isSuccess.value = isMatch
                fragment.binding.confirmBtn.setLbIsEnable(fragment.viewModel.isSuccess.value as Boolean)
                // Errors are cleared only on a match; a mismatch disables the button but leaves
                // any shown errors as they are.
                if (fragment.viewModel.isSuccess.value as Boolean) {
                    fragment.binding.passwordInputNew.inputLayout.isErrorEnabled = false
                    fragment.binding.passwordInputNew.setError("")
                    fragment.binding.passwordInputConfirm.inputLayout.isErrorEnabled = false
                    fragment.binding.passwordInputConfirm.setError("")
                }
            }

            1 -> {
                val isNotIdle = true
                // Each confirm edit marks a match as required and passes the other field's current
                // text to the confirm input before the new value is stored.
                fragment.binding.passwordInputConfirm.passMatchRequired.value = isNotIdle
                fragment.binding.passwordInputConfirm.passConfirmState.value =
                    fragment.viewModel.oldPassword.value
                fragment.viewModel.newPassword.value = value as String
                fragment.viewModel.isSuccess.value =
                    fragment.viewModel.oldPassword.value == value && value.length > 0
                fragment.binding.confirmBtn.setLbIsEnable(fragment.viewModel.isSuccess.value as Boolean)
                if (fragment.viewModel.isSuccess.value as Boolean) {
                    fragment.binding.passwordInputNew.inputLayout.isErrorEnabled = false
                    fragment.binding.passwordInputNew.setError("")
                    fragment.binding.passwordInputConfirm.inputLayout.isErrorEnabled = false
                    fragment.binding.passwordInputConfirm.setError("")
                }
            }

            2 -> {
                value as Boolean
                BaseFragment.updateButtonState(fragment.binding.confirmBtn)
            }

            else -> {
                // A false result changes nothing. A true result resets the screen to password-only
                // mode, then shows the message and navigates back last, after the views are
                // updated.
                if (value as Boolean) {
                    fragment.viewModel.savePasswordUseCase.savePassword("")
                    fragment.viewModel.savePasswordUseCase.saveBiometricStatus(false)
                    fragment.binding.passwordOnlyLayout.visibility = View.VISIBLE
                    fragment.binding.passwordWithBiometricLayout.visibility = View.GONE
                    fragment.binding.lbSwitchBiometric.isChecked = false
                    fragment.binding.confirmBtn.makeVisible()
                    fragment.showMessageWithIcon(
                        R.drawable.ic_baseline_error_24,
                        fragment.getString(R.string.lb_dialog_restore_password_message)
                    )
                    fragment.navigateBack()
                }
            }
        }
    }
}
