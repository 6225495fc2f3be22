package app.biometric

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import app.work.NavArgsLazy

/** The platform fingerprint calls behind the app's fingerprint authentication (API 23 and up). */
@Suppress("DEPRECATION")
object FingerprintHelper {
    @JvmStatic
    fun getFingerprintManager(context: Context): FingerprintManager? =
        context.getSystemService(FingerprintManager::class.java)

    /** The platform crypto object for the app's one; null when it holds none. */
    @JvmStatic
    fun createCryptoObject(crypto: NavArgsLazy?): FingerprintManager.CryptoObject? = when {
        crypto == null -> null
        crypto.cipher != null -> FingerprintManager.CryptoObject(crypto.cipher)
        crypto.signature != null -> FingerprintManager.CryptoObject(crypto.signature)
        crypto.mac != null -> FingerprintManager.CryptoObject(crypto.mac)
        else -> null
    }

    @JvmStatic
    fun authenticate(
        manager: FingerprintManager,
        crypto: FingerprintManager.CryptoObject?,
        signal: CancellationSignal?,
        callback: FingerprintManager.AuthenticationCallback
    ) = manager.authenticate(crypto, signal, 0, callback, null)

    /** The crypto object a platform result carries. */
    @JvmStatic
    fun cryptoObjectOf(result: FingerprintManager.AuthenticationResult): FingerprintManager.CryptoObject? =
        result.cryptoObject

    /** The app's crypto object for a platform one; null when it holds none. */
    @JvmStatic
    fun wrapCryptoObject(crypto: FingerprintManager.CryptoObject?): NavArgsLazy? =
        crypto?.cipher?.let { NavArgsLazy(it) }
            ?: crypto?.signature?.let { NavArgsLazy(it) }
            ?: crypto?.mac?.let { NavArgsLazy(it) }
}

