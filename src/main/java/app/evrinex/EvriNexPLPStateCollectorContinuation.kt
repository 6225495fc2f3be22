package app.evrinex

import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment

// Collects the toll state of the payment screen view model; the shared flow never completes
suspend fun EvriNexPLPStateCollectorContinuation(fragment: EvriNexPLPFragment) {
    // Suspends for as long as the calling coroutine lives, since this flow never completes.
    fragment.viewModel.tollState.flow.collect(EvriNexPLPStateCollector(fragment))
}
