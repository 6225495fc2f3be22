package app.callbacks

import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

/** A pager's page flow kept in a scope (paging's cachedIn), as the credit transactions fetcher reads it. */
class CachedPages(val flow: Flow<PagingData<Any>>)

fun Flow<*>.toStateFlow(scope: CoroutineScope) = CachedPages((this as Flow<PagingData<Any>>).cachedIn(scope))
