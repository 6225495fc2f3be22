package app.evrinex

import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment

// Collects the freeway inquiry state of the car service view model; the shared flow never completes
suspend fun EvriNexFragmentCollector(fragment: EvriNexFragment) {
    // Suspends for as long as the calling coroutine lives, so it must run in a scope that is
    // cancelled with the fragment's view.
    fragment.viewModel.freewayInquiryState.collect(FreewayInquiryCollector(fragment))
}
