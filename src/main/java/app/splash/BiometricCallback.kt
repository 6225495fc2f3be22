/*
 * Reacts to biometric prompt outcomes for two screens, choosing behavior by mode. Mode 0 treats
 * the fragment as a SplashFragment: success runs the prompt's cipher and starts observing events,
 * while failures and errors show messages, open a password sheet or close the activity. Any other
 * mode treats it as a MoreHostFragment that navigates on success and falls back on some errors.
 */
package app.splash

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import androidx.biometric.BiometricPrompt
import java.nio.charset.Charset
import java.util.Arrays
import javax.crypto.Cipher

 /**
  * Each branch casts the fragment, so a fragment that does not match the mode throws
  * ClassCastException.
  */
 class BiometricCallback(private val fragment: BaseFragment, private val mode: Int) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (mode) {
            0 -> {
                val cipher = result.cryptoObject?.cipher
                // Without a crypto object or a cipher the chain yields null, and data becomes an
                // empty array.
                val encryptedInfo: ByteArray? = cipher?.doFinal("ACMEPAY".toByteArray(Charset.defaultCharset()))
                val data = encryptedInfo ?: ByteArray(0)
                (fragment as SplashFragment).run {
                    logTag
                    logTag
                    Arrays.toString(data)
                    observeEvents()
                }
            }
            else -> {
                (fragment as MoreHostFragment).run {
                    logTag
                    navigateTo(ActionOnlyNavDirections(R.id.moreNavigation))
                }
            }
        }
    }

    override fun onAuthenticationFailed() {
        when (mode) {
            0 -> {
                (fragment as SplashFragment).run {
                    logTag
                    // Runs for each rejected attempt, so in mode 0 every rejection shows the
                    // invalid-pin message.
                    val errorDesc = getString(R.string.field_invalid_pin)
                    showMessage(errorDesc)
                }
            }
            else -> {
                (fragment as MoreHostFragment).run {
                    logTag
                }
            }
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (mode) {
            0 -> {
                (fragment as SplashFragment).run {
                    logTag
                    errString.toString()
                    // error codes reported by the biometric prompt
                    when (errorCode) {
                        // Codes 7 and 9 open the password sheet and also show a password-required
                        // message.
                        7, 9 -> {
                            showPasswordSheet()
                            val errorDesc = getString(R.string.password_authentication_required)
                            showMessage(errorDesc)
                        }
                        10 -> {
                            requireActivity().finish()
                        }
                        // These codes open the sheet with no message, and unlisted codes get the
                        // generic login-error message.
                        11, 13, 14, 15 -> showPasswordSheet()
                        else -> {
                            val errorDesc = getString(R.string.error_pin_login)
                            showMessage(errorDesc)
                        }
                    }
                }
            }
            else -> {
                (fragment as MoreHostFragment).run {
                    logTag
                    // Other modes fall back only on codes 11 and 13 and ignore every other error.
                    if (errorCode == 11 || errorCode == 13) {
                        onBiometricFallback()
                    }
                }
            }
        }
    }

}
