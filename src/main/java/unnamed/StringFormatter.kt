package unnamed

import android.util.Log

/** The older version's outlined log helpers under the name its preferences call. */
object StringFormatter {
    /** Logs [message] with the exception under [tag], as an error with its stack trace. */
    fun logException(message: String, e: Exception, tag: String) {
        Log.e(tag, message + e, e)
    }
}
