package handlers

import android.os.Handler
import android.os.Looper

/** Builds Handlers whose messages are not held back by sync barriers (API 28's async Handler). */
object HandlerFactory {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
