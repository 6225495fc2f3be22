// Stand-in for androidx.paging's scoped run (not served here): runs [block] in a child coroutine scope
// and returns once it and all its children are done.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
