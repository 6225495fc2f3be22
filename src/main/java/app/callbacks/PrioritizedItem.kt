package app.callbacks

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The kind of page load a hint asks for. */
enum class LoadType { REFRESH, PREPEND, APPEND }

/** A load hint of one generation: a hint of a newer generation (higher priority) wins. */
data class PrioritizedItem(val priority: Int, val value: Any?)

/** How far a load hint lies from the first and the last loaded item. */
interface EdgeDistance {
    val itemsBefore: Int
    val itemsAfter: Int
}

object FlowExtensions {
    /**
     * A paged flow shared in [scope] (cachedIn): a new collector gets the pages loaded so far, and
     * loading stops with the scope.
     */
    @Suppress("UNCHECKED_CAST")
    fun scoped(pages: Flow<*>, scope: CoroutineScope): Flow<PagingData<Any>> =
        (pages as Flow<PagingData<Any>>).cachedIn(scope)

    /**
     * Whether [value] should replace [previous] as the hint for [loadType]: a refresh keeps the
     * earlier hint, a prepend or append takes the hint nearer to that end.
     */
    fun isPreferred(value: Any?, previous: Any?, loadType: LoadType): Boolean {
        if (value !is EdgeDistance || previous !is EdgeDistance) return false
        return when (loadType) {
            LoadType.REFRESH -> false
            LoadType.PREPEND -> value.itemsBefore < previous.itemsBefore
            LoadType.APPEND -> value.itemsAfter < previous.itemsAfter
        }
    }
}
