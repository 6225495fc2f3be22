/*
 * Drives the mobile-number login form from four view-model flows, using one collector class whose
 * index picks the branch. Branch 1 writes the entered number to fragment.phoneNumber and the other
 * branches read it, so the button state, the OTP request and the navigation all use the latest
 * stored number. A success on the first request calls requestOtp, whose result then reaches the
 * last branch and, on success, navigates to the OTP screen. Errors in either request branch
 * restore an editable, focusable input and stop the button's loading state.
 */
package app.login.otp

import app.helpers.isNotNullOrBlank
import app.helpers.setViewEnabled
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * [index] 0 handles the terms checkbox state, 1 the entered number,
 * 2 the first request result and any other value the OTP request result.
 */
class LoginMobileNumberCollector(
    private val fragment: LoginEnterMobileNumberFragment,
    private val index: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (index) {
            0 -> {
                // Each branch casts value unchecked, so a flow emitting another type throws
                // ClassCastException.
                val isTermsAccepted = value as Boolean

                fragment.binding.termCheckbox.isChecked = isTermsAccepted
                // The button is enabled only when both conditions hold; e.g. terms accepted with a
                // blank number leaves the button disabled.
                fragment.binding.button.setLbIsEnable(
                    isTermsAccepted && fragment.phoneNumber.isNotNullOrBlank()
                )
            }

            1 -> {
                val input = value as String

                fragment.phoneNumber = input
                // A number pushed on tap starts the device-id request, whose success asks for the OTP.
                if (input.isNotBlank()) FragmentLayoutAction(fragment, 0)()
            }

            2 -> {
                when (val asyncEvent = value as ResponseState<*>) {
                    is ResponseState.Error<*> -> {
                        val exception = asyncEvent.localException
                        // Re-enables and refocuses the input so the user can correct the number
                        // and retry.
                        fragment.binding.layout.inputLayout.setViewEnabled(true)
                        fragment.binding.layout.isFocusableInTouchMode = true
                        fragment.binding.layout.requestFocus()
                        fragment.binding.layout.isFocusable = true
                        fragment.binding.layout.isClickable = true
                        fragment.binding.button.setLoading(false)
                        fragment.showLocalException(exception)
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.layout.inputLayout.setViewEnabled(false)
                        fragment.binding.button.setLoading(true)
                    }

                    is ResponseState.Success<*> -> {
                        // Uses the number stored by branch 1, not a value carried by the response.
                        fragment.viewModel.requestOtp(fragment.phoneNumber)
                    }

                    else -> {}
                }
            }

            else -> {
                when (val asyncEvent = value as ResponseState<*>) {
                    is ResponseState.Error<*> -> {
                        fragment.binding.layout.inputLayout.setViewEnabled(true)
                        fragment.binding.layout.isFocusableInTouchMode = true
                        fragment.binding.layout.requestFocus()
                        fragment.binding.layout.isFocusable = true
                        fragment.binding.layout.isClickable = true
                        // Here localException must be non-null; a null throws NullPointerException
                        // before the loading state is cleared.
                        fragment.showLocalException(asyncEvent.localException!!)
                        fragment.binding.button.setLoading(false)
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.layout.inputLayout.setViewEnabled(false)
                        fragment.binding.button.setLoading(true)
                    }

                    is ResponseState.Success<*> -> {
                        fragment.binding.layout.inputLayout.setViewEnabled(true)
                        // The button keeps its loading state while navigation starts.
                        fragment.binding.button.setLoading(true)
                        // The navigation argument is defaultValue followed directly by the stored
                        // number, joined as plain strings.
                        fragment.navigateTo(ActionToLoginOtpFragment(fragment.defaultValue + fragment.phoneNumber))
                    }

                    else -> {}
                }
            }
        }
    }

}
