/*
 * Collects the fragment's view model error flow, handing each value to a SessionStateCollector
 * built with kind 1.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import kotlinx.coroutines.CoroutineScope

class SessionErrorsCollector(private val fragment: SessionFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.errors.collect(SessionStateCollector(fragment, 1))
    }
}
