package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher, under the name the task runner resumes continuations on. */
typealias WalletDebitCoroutine = CoroutineDispatcher
