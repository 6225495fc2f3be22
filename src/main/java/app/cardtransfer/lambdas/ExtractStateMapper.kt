package app.cardtransfer.lambdas

import androidx.paging.CombinedLoadStates

/**
 * Key used to skip load state updates whose source refresh state did not change.
 */
object ExtractStateMapper : (CombinedLoadStates) -> Any {

    override fun invoke(loadStates: CombinedLoadStates): Any {
        // Only refresh of the source is compared, so prepend and append changes alone are dropped.
        return loadStates.source.refresh
    }
}
