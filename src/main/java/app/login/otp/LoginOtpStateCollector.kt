/*
 * Reacts to values from the login screen's flows and picks its handling by the mode fixed at
 * construction. Mode 0 auto-fills an OTP code, 1 shows errors only, 2 and 4 track a request
 * through the confirm button's loading state, 3 starts a profile fetch on success, and any other
 * mode finishes the login on success. Every mode casts the emitted value without checking, so a
 * collector given a flow of another type throws ClassCastException. Most error branches make the
 * code field editable and focused again, stop the loading button and show a message.
 */
package app.login.otp

import androidx.core.content.ContextCompat
import Y8.UserDetails
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import kotlinx.coroutines.flow.FlowCollector
import sdk.main.core.CoreProxy
import sdk.main.core.SdkLogger

internal class LoginOtpStateCollector(
    private val fragment: LoginOtpFragment,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val otpCode = value as String
                fragment.apply {
                    // whenResumed suspends until the fragment is at least resumed. A code that
                    // arrives while the screen is in the background is filled only when the user
                    // returns, and the collector takes no further code until this one is handled.
                    lifecycle.whenResumed {
                        AutoFillCodeAction(otpCode, fragment).autoFill()
                    }
                }
            }

            1 -> {
                val result = value as ResponseState<*>
                // Only errors are handled here; success and loading leave the button state
                // untouched.
                if (result is ResponseState.Error) {
                    fragment.apply {
                        // Touch-mode focusability is set before requestFocus, because in touch
                        // mode a view that is not focusable in touch mode refuses focus.
                        binding.etOtpNumber.isFocusableInTouchMode = true
                        binding.etOtpNumber.requestFocus()
                        binding.etOtpNumber.isFocusable = true
                        binding.etOtpNumber.isClickable = true
                        // Falls back to a string resource when there is no exception message.
                        val errorMessage = result.localException?.errorMessage
                            ?: getString(2132017705)
                        showError(errorMessage)
                    }
                }
            }

            2 -> {
                val result = value as ResponseState<String>
                when (result) {
                    is ResponseState.Success -> {
                        // Clearing otpCode can deliver an empty code to a mode-0 collector, where
                        // AutoFillCodeAction empties the field and checks introShown.
                        fragment.viewModel.otpCode.value = ""
                        fragment.viewModel.introShown = true
                    }

                    is ResponseState.Error -> {
                        fragment.apply {
                            binding.etOtpNumber.isFocusableInTouchMode = true
                            binding.etOtpNumber.requestFocus()
                            binding.etOtpNumber.isFocusable = true
                            binding.etOtpNumber.isClickable = true
                            binding.btnConfirm.setLoading(false)
                            // The code field's outline takes a color resource to mark the failed
                            // attempt.
                            binding.tilCode.boxStrokeColor = ContextCompat.getColor(
                                requireContext(),
                                2131100427
                            )
                            // Unlike the other error branches, the exception goes to
                            // showLocalException as it is, with no fallback string here.
                            showLocalException(result.localException)
                        }
                    }

                    is ResponseState.Loading -> {
                        // Loading only shows the spinner; the field keeps its current focus state.
                        fragment.binding.btnConfirm.setLoading(true)
                    }
                }
            }

            3 -> {
                // Only success triggers fetchProfile; errors and loading are ignored in this mode.
                if ((value as ResponseState<*>) is ResponseState.Success) {
                    fragment.viewModel.fetchProfile()
                }
            }

            4 -> {
                val response = value as ResponseState<ProfileEntity>
                when (response) {
                    is ResponseState.Success -> {
                        // On success the profile is cached, but no navigation happens in this
                        // mode.
                        fragment.viewModel.saveProfileToCache()
                        fragment.binding.btnConfirm.setLoading(false)
                    }

                    is ResponseState.Error -> {
                        fragment.apply {
                            binding.etOtpNumber.isFocusableInTouchMode = true
                            binding.etOtpNumber.requestFocus()
                            binding.etOtpNumber.isFocusable = true
                            binding.etOtpNumber.isClickable = true
                            binding.btnConfirm.setLoading(false)
                            val errorMessage = response.localException?.errorMessage
                                ?: getString(2132017705)
                            showError(errorMessage)
                        }
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.btnConfirm.setLoading(true)
                    }
                }
            }

            else -> {
                // Any mode outside 0 to 4 lands here, and it expects a ResponseState whose data is
                // a ProfileEntity.
                val state = value as ResponseState<*>
                when (state) {
                    is ResponseState.Success -> {
                        fragment.apply {
                            // The intro is marked as shown before the login is recorded and before
                            // any navigation.
                            viewModel.showAppIntroUseCase.setHasShowAppIntro(true)
                            binding.btnConfirm.setLoading(false)
                            // data may be null, and then creator becomes empty and q and k are
                            // left unset.
                            val data = state.data as ProfileEntity?
                            val loginDetails = UserDetails()
                            val deviceInfoId = viewModel.deviceUseCase.getDeviceInfoId()
                            val creator = data?.creator ?: ""
                            if (creator.isNotEmpty()) {
                                loginDetails.q = creator
                                loginDetails.k = creator
                            }
                            // r is set only when a device info id exists, as a one-entry map under
                            // deviceId.
                            if (deviceInfoId.isNotEmpty()) {
                                loginDetails.r = mapOf("deviceId" to deviceInfoId)
                            }
                            // Records the login with the analytics SDK; sessions are missing until it is initialised.
                            try {
                                val core = CoreProxy.a
                                val sessions = if (!core.h()) {
                                    SdkLogger.logError(
                                        "CoreProxy.sharedInstance().init must be called before accessing sessions",
                                        null
                                    )
                                    null
                                } else {
                                    core.r.b
                                }
                                // When sessions is null the !! throws, the catch logs a second
                                // error, and the login still goes on to navigation. An analytics
                                // failure that throws an Exception does not stop the flow.
                                sessions!!.B(loginDetails)
                            } catch (e: Exception) {
                                SdkLogger.logError("Exception occurred in recording login, " + e.message, null)
                            }
                            // otpRequested picks the destination: either the sign-up event plus
                            // the password screen with the entered mobile number, or the main
                            // screen.
                            if (viewModel.otpRequested) {
                                notifyMainEvent("SIGN_UP")
                                navigateTo(action = LoginOtpFragmentDirections.actionLoginOTPFragmentToPasswordFragment(
                                    fragment.args.mobileNumber
                                ))
                            } else {
                                navigateTo(
                                    action = LoginOtpFragmentDirections.actionLoginOtpFragmentToMainFragment()
                                )
                            }
                        }
                    }

                    is ResponseState.Error -> {
                        fragment.apply {
                            binding.etOtpNumber.isFocusableInTouchMode = true
                            binding.etOtpNumber.requestFocus()
                            binding.etOtpNumber.isFocusable = true
                            binding.etOtpNumber.isClickable = true
                            binding.btnConfirm.setLoading(false)
                            val errorMessage = state.localException?.errorMessage
                                ?: getString(2132017705)
                            showError(errorMessage)
                        }
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.btnConfirm.setLoading(true)
                    }
                }
            }
        }
    }
}
