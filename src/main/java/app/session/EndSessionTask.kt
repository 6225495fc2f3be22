/*
 * Ends one session by id and routes every resulting state through a kind-2 collector, which puts
 * it on the view model's results flow.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM
import kotlinx.coroutines.CoroutineScope

class EndSessionTask(
    private val viewModel: SessionFragmentVM,
    private val sessionId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val endSession = viewModel.sessionUseCase.endSession(this.sessionId)
        endSession.collect(SessionViewModelCollector(viewModel, 2))
    }
}
