package app.navigation3

import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the credit card token responses of the profile view model into [MoreHostFlowCollector].
 */
class CreditCardUrlCollector(
    private val fragment: MoreHostFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every Success emission builds a new URL and navigates again, so repeated emissions open the
     * page again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.profileViewModel.toastFlowReadOnly
        flow.collect(MoreHostFlowCollector(fragment, MoreHostFlowCollector.LOGOUT_COLLECTOR))
    }
}
