/*
 * Key for distinctUntilChangedBy in combinedStateCollector: only the source refresh state.
 */
package wallet.lambdas

import androidx.paging.CombinedLoadStates

val ValueSelector = { combined: CombinedLoadStates ->
    combined.source.refresh
}
