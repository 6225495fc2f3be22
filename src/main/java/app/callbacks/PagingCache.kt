package app.callbacks

import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** A pager's page flow kept in a scope (paging's cachedIn), as the credit transactions fetcher reads it. */
class CachedPages(val flow: Flow<OrderItem>)

fun Flow<*>.toStateFlow(scope: CoroutineScope) = CachedPages((this as Flow<OrderItem>).cachedIn(scope))
