package app.navigation3

import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the web view services status of the profile view model into [MoreHostFlowCollector].
 */
class WebViewStatusCollector(
    private val fragment: MoreHostFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect handles every emission in order, and each one resets the icon's visibility, filter
     * and image.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.profileViewModel.refreshFlowReadOnly
        flow.collect(MoreHostFlowCollector(fragment, MoreHostFlowCollector.IPG_LINK_COLLECTOR))
    }
}
