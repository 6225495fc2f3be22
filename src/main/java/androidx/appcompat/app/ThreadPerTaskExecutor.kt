package androidx.appcompat.app

import java.util.concurrent.Executor

/**
 * AppCompatDelegate's thread-per-task executor (package-private there): each task starts on a new
 * thread; the serial executor for the locales storage runs on it.
 */
class ThreadPerTaskExecutor : Executor {
    override fun execute(command: Runnable) {
        Thread(command).start()
    }
}
