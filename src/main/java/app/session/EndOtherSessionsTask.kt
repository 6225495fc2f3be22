/*
 * Ends other sessions for the current session id; each resulting state goes through a kind-1
 * collector, so it lands on the view model's error flow.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM
import kotlinx.coroutines.CoroutineScope

class EndOtherSessionsTask(private val viewModel: SessionFragmentVM) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty id means nothing is requested.
        if (viewModel.sessionItem.value.id.length <= 0) {
            return
        }
        val endSessions = viewModel.sessionUseCase.endOtherSessions(viewModel.sessionItem.value.id)
        endSessions.collect(SessionViewModelCollector(viewModel, 1))
    }
}
