/*
 * Handles input events on the mobile-number screen, with kind choosing the handler. Kind 0 expects
 * a Boolean and refreshes the confirm button. Any other kind stores the entered number in the view
 * model and sets whether the button is enabled.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment

class MobileNumberInputCallback(
    private val fragment: LoginEnterMobileNumberFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    override fun invoke(value: kotlin.Any?) {
        when (kind) {
            0 -> {
                // The value is not used, but a non-Boolean value throws ClassCastException here.
                value as Boolean
                val confirmButton = fragment.binding.button
                BaseFragment.refreshView(confirmButton)
            }
            else -> {
                val mobileNumber = value as String
                fragment.viewModel.phoneNumber.value = mobileNumber
                fragment.viewModel.phoneNumber.toString()
                // The button is enabled only for a non-empty number when isButtonEnabled is true.
                // For example, "" or "0912" with the flag false both disable it and scroll to the
                // scroll view's bottom edge.
                if (mobileNumber.length > 0 && fragment.viewModel.isButtonEnabled.value) {
                    fragment.binding.button.setLbIsEnable(true)
                } else {
                    fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.bottom)
                    fragment.binding.button.setLbIsEnable(false)
                }
            }
        }
    }
}
