/*
 * Collects the fragment's view model event flow, handing each value to a SessionStateCollector
 * built with kind 0.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import kotlinx.coroutines.CoroutineScope

class SessionEventsCollector(private val fragment: SessionFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect(SessionStateCollector(fragment, 0))
    }
}
