package androidx.biometric

import auth.AuthCallback

/** The fragment's view model (package-private in the library) as app code reads it. */
val BiometricFragment.c0: ClientCallbackRef get() = ClientCallbackRef(mViewModel)

/** c is the client's callback on the view model (the library makes a plain one on first use). */
class ClientCallbackRef(private val model: BiometricViewModel) {
    var c: AuthCallback
        get() = model.getClientCallback().let { it as? AuthCallback ?: AuthCallback(it) }
        set(value) = model.setClientCallback(value)
}
