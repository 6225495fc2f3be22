/*
 * Loads the user's sessions and routes each emitted state through a kind-0 collector onto the view
 * model's event flow.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM
import kotlinx.coroutines.CoroutineScope

class LoadUserSessionsTask(private val viewModel: SessionFragmentVM) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val sessions = viewModel.sessionUseCase.getUserSessions()
        sessions.collect(SessionViewModelCollector(viewModel, 0))
    }
}
