/*
 * Collects bannerState with a DirectDebitStateCollector until the collection ends or is cancelled.
 */
package app.fragments.flows

import com.telnorio.ewano.ui.fragments.base.BaseFragment

suspend fun DirectDebitStateLambda(fragment: BaseFragment) {
    fragment.baseViewModel.bannerState.collect(DirectDebitStateCollector(fragment = fragment))
}
