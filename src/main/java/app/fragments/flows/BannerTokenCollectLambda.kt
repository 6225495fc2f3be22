/*
 * Collects banner events from the fragment's view model through a BannerTokenCollector until
 * cancelled.
 */
package app.fragments.flows

import com.telnorio.ewano.ui.fragments.base.BaseFragment

suspend fun BannerTokenCollectLambda(fragment: BaseFragment) {
    fragment.baseViewModel.bannerEventFlow.collect(
        BannerTokenCollector(fragment = fragment)
    )
}
