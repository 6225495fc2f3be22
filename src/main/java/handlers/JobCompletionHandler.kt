package handlers

import app.callbacks.ViewModelLazy
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Completion of the cached flow's source job (kind 1): a final null tells the downstream
 * collectors that no more events come.
 */
class JobCompletionHandler(val owner: ViewModelLazy, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (owner.builder as MutableSharedFlow<Any?>).tryEmit(null)
    }
}
