package auth

import androidx.biometric.BiometricViewModel
import androidx.biometric.BiometricViewModelAccess
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import androidx.biometric.BiometricPrompt

/**
 * The fingerprint callback's listener: it holds the biometric view model weakly (help and failure
 * messages are written by the callback itself) and passes errors and results on to it.
 */
class AuthenticationListener(viewModel: BiometricViewModel) {
    @JvmField
    val viewModelRef: Reference<BiometricViewModel> = WeakReference(viewModel)

    fun onError(errorCode: Int, errorMessage: CharSequence?) {
        viewModelRef.get()?.let { BiometricViewModelAccess.onError(it, errorCode, errorMessage) }
    }

    fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        viewModelRef.get()?.let { BiometricViewModelAccess.onSuccess(it, result) }
    }
}
