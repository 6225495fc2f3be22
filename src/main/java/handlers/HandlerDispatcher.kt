package handlers

/** The main-thread (Handler) coroutine dispatcher, under the name the task runner resumes on. */
typealias HandlerDispatcher = kotlinx.coroutines.android.HandlerDispatcher
