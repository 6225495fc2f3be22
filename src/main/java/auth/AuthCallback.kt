package auth

import androidx.biometric.BiometricPrompt

/** A client's biometric callback; a plain one (no client given) does nothing with the result. */
open class AuthCallback(private val client: BiometricPrompt.AuthenticationCallback? = null) :
    BiometricPrompt.AuthenticationCallback() {
    fun onAuthenticated(result: BiometricPrompt.AuthenticationResult) = (client ?: this).onAuthenticationSucceeded(result)
}
