/*
 * Holds a context and an integer kind, and serves two separate jobs: starting emoji metadata
 * loading on a background executor, and starting platform fingerprint authentication tied to a
 * shared cancellation state. The two-argument constructor picks the given context or its
 * application context by kind, while the three-argument one stores the context as given.
 * Authentication does nothing when no fingerprint manager is available.
 */
package platform

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import app.async.AuthState
import app.biometric.BiometricAuthCallback
import app.biometric.FingerprintHelper
import app.util.ObjectWrapper
import app.work.NavArgsLazy
import androidx.emoji2.text.EmojiCompat
import emoji.init.InitializerCallback
import app.time2.NamedThreadFactory
import tasks.ResolveTask
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CaptionCreator : InitializerCallback {
    @JvmField
    val kind: Int
    @JvmField
    val context: Context

    constructor(context: Context, kind: Int, flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kinds 4 and 5 store the application context, so the reference outlives any activity
        // passed in; kind 3 and every other kind store the context as given.
        if (3 != kind) {
            if (4 != kind) {
                if(kind != 5) {
                    this.context = context
                } else {
                    this.context = context.applicationContext
                }
            } else {
                this.context = context.applicationContext
            }
        } else {
            this.context = context
        }
    }

    override fun initialize(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val namedthreadfactory = NamedThreadFactory("EmojiCompatInitializer")
        // One worker thread at most, with no core threads and a 15-second keep-alive, so the
        // thread exits after idling; the task also receives the executor itself.
        val threadpoolexecutor: ThreadPoolExecutor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), namedthreadfactory)
        threadpoolexecutor.allowCoreThreadTimeOut(true)
        threadpoolexecutor.execute(ResolveTask(this, callback, threadpoolexecutor, 9))
    }

    fun authenticateFingerprint(navArgs: NavArgsLazy, state: AuthState?, callbacks: ObjectWrapper) {
        // Locking on state keeps a concurrent caller from creating a second signal; with a null
        // state, authentication runs with no cancellation signal.
        val signal: CancellationSignal? = if (state != null) {
            synchronized(state) {
                // create the platform signal lazily and carry over an earlier cancel
                if (state.cancellationSignal == null) {
                    val newSignal = CancellationSignal()
                    state.cancellationSignal = newSignal
                    if (state.isCanceled) {
                        newSignal.cancel()
                    }
                }
                state.cancellationSignal
            }
        } else {
            null
        }
        // Below API 23 there is no fingerprint manager, so the method returns without calling
        // back.
        val manager: FingerprintManager? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintHelper.getFingerprintManager(this.context)
        } else {
            null
        }
        if(manager == null) {
            return
        }
        val cryptoObject = FingerprintHelper.createCryptoObject(navArgs)
        BiometricAuthCallback(callbacks).let {
            FingerprintHelper.authenticate(manager, cryptoObject, signal, it)
        }
    }
}
