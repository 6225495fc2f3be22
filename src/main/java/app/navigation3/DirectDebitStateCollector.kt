package app.navigation3

import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the direct debit state of the profile view model with [DirectDebitStateHandler].
 */
class DirectDebitStateCollector(
    private val fragment: MoreHostFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels a handler still running for an older state when a new one arrives, so
     * only the latest state finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.profileViewModel.navigationFlowReadOnly
        flow.collectLatest(DirectDebitStateHandler(fragment))
    }
}
