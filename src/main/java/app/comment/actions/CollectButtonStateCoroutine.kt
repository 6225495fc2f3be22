/*
 * Mirrors the view model's isEnabled flow onto the confirm button, setting its enabled state and
 * its label on every emitted value.
 */
package app.comment.actions

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectButtonState(
    fragment: CommentFragment,
): Unit {
    fragment.apply {
        val enabledFlow = viewModel.value.isEnabled
        enabledFlow.collect { enabled ->
            getBinding().confirmBtn.let { button ->
                button.setLbIsEnable(enabled)
                // Disabled shows leftActionLbl and enabled shows confirm_text.
                button.setLbTitle(getString(if (!enabled) R.string.leftActionLbl else R.string.confirm_text))
            }
        }
    }
}
