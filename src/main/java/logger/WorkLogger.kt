package logger

import androidx.work.Logger

/** WorkManager's logger, under the name the task runner fetches it by. */
object WorkLogger {
    fun get(): Logger = Logger.get()
}
