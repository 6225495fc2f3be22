package app.network

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.util.Util

/** Main-thread helpers of the connectivity callbacks (glide keeps its ui-thread handler private). */
object MainThread {
    @Volatile
    private var uiThreadHandler: Handler? = null

    /** One handler on the main looper, made on first use. */
    fun getUiThreadHandler(): Handler {
        if (uiThreadHandler == null) {
            synchronized(MainThread::class.java) {
                if (uiThreadHandler == null) {
                    uiThreadHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        return uiThreadHandler!!
    }

    /** Throws unless called on the main thread. */
    fun assertMainThread() {
        Util.assertMainThread()
    }
}
