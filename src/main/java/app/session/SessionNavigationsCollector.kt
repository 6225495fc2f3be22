/*
 * Collects the view model's results flow, not a separate navigation flow, into a
 * SessionStateCollector built with kind 2.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import kotlinx.coroutines.CoroutineScope

class SessionNavigationsCollector(private val fragment: SessionFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.results.collect(SessionStateCollector(fragment, 2))
    }
}
