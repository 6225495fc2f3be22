package auth

import androidx.biometric.BiometricPrompt

/** The result of a biometric authentication. */
typealias AuthResult = BiometricPrompt.AuthenticationResult

/** A client's biometric callback; a plain one (no client given) does nothing with the result. */
open class AuthCallback(private val client: BiometricPrompt.AuthenticationCallback? = null) :
    BiometricPrompt.AuthenticationCallback() {
    fun onAuthenticated(result: AuthResult) = (client ?: this).onAuthenticationSucceeded(result)
}
