package dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The card info loaders' mapped state flow, passed on only when the mapped value changes (as the
 * other CardInfo collectors do with distinctUntilChanged on the same mapper).
 */
fun <T> mapToFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
