/*
 * Runs one of two comment-screen actions chosen by kind. Kind 1 wraps the input text in an OPINION
 * CommentRequest and submits it through the view model's comment use case, kind 0 navigates back,
 * and any other kind only returns the fragment.
 */
package app.comment.actions

import androidx.lifecycle.viewModelScope
import app.melnotix.StateCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import kotlinx.coroutines.launch

class CommentActionLambda(
    val fragment: CommentFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            1 -> {
                val request = CommentRequest(
                    "153a0965-5c44-4e2e-b95d-bcee77b7899e",
                    "OPINION",
                    fragment.getBinding().commentInput.text.toString()
                )
                val viewModel = fragment.viewModel
                val value = viewModel.value
                // viewModelScope keeps the request running if the fragment's view is destroyed and
                // cancels it when the view model is cleared.
                value.viewModelScope.launch(value.dispatchers.ioDispatchersWithSupervisorJob()) {
                    val responses = value.commentUseCase.comment(request)
                    responses.collect(StateCollector(value, 9))
                }
                Unit
            }
            0 -> {
                fragment.navigateBack()
                Unit
            }
            else -> fragment
        }
    }
}
