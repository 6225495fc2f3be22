package androidx.biometric

/**
 * The view model's members (package-private in the library) that the app's platform fingerprint
 * callback (app.biometric.BiometricAuthCallback) and its listener (auth.AuthenticationListener) call.
 */
object BiometricViewModelAccess {
    @JvmStatic
    fun isAwaitingResult(model: BiometricViewModel): Boolean = model.isAwaitingResult()

    @JvmStatic
    fun setAuthenticationHelpMessage(model: BiometricViewModel, message: CharSequence?) =
        model.setAuthenticationHelpMessage(message)

    @JvmStatic
    fun setAuthenticationFailurePending(model: BiometricViewModel, pending: Boolean) =
        model.setAuthenticationFailurePending(pending)

    /** A result of the given type (2 = biometric) with the crypto object it unlocked. */
    @JvmStatic
    fun authenticationResult(crypto: BiometricPrompt.CryptoObject?, type: Int) =
        BiometricPrompt.AuthenticationResult(crypto, type)

    /** An error counts only while a result is awaited and no device credential is being confirmed. */
    @JvmStatic
    fun onError(model: BiometricViewModel, code: Int, message: CharSequence?) {
        if (!model.isConfirmingDeviceCredential() && model.isAwaitingResult()) {
            model.setAuthenticationError(BiometricErrorData(code, message))
        }
    }

    /** A result counts only while one is awaited; an unknown type is replaced by the inferred one. */
    @JvmStatic
    fun onSuccess(model: BiometricViewModel, result: BiometricPrompt.AuthenticationResult) {
        if (!model.isAwaitingResult()) return
        model.setAuthenticationResult(
            if (result.authenticationType != BiometricPrompt.AUTHENTICATION_RESULT_TYPE_UNKNOWN) result
            else BiometricPrompt.AuthenticationResult(result.cryptoObject, model.getInferredAuthenticationResultType())
        )
    }
}
