/*
 * Updates the login OTP view for an observed value and picks the handling by mode: 0 switches
 * between the input and resend views, and 1 hides the keyboard.
 */
package app.login.otp

import android.view.View
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

internal class LoginOtpUiObserver(
    val fragment: LoginOtpFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val showTimer = p1 as Boolean
                with(fragment) {
                    // True hides the input and shows tvResend, and false does the reverse, so
                    // exactly one of them is visible.
                    binding.layoutInput.visibility = if (showTimer) View.GONE else View.VISIBLE
                    binding.tvResend.visibility = if (showTimer) View.VISIBLE else View.GONE
                }
            }

            1 -> {
                p1 as Boolean
                with(fragment) {
                    BaseFragment.hideKeyboard(binding.btnConfirm)
                }
            }

            else -> {
                p1 as Void?
            }

        }
    }
}
