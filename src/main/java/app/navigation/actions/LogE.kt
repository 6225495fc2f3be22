package app.navigation.actions

import timber.log.Timber

/** Logs [message] (by default the value itself) at error level and hands the value on unchanged. */
internal fun <T> T.logE(message: Any? = this): T {
    Timber.e(message.toString())
    return this
}
