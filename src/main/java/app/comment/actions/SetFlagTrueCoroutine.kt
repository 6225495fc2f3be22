/*
 * Sets the view model's isEnabled flag to true, which a running collectButtonState shows by
 * enabling the confirm button with its confirm label.
 */
package app.comment.actions

import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import com.telnorio.ewano.ui.fragments.comment.CommentFragmentViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.setFlagTrue(fragment: CommentFragment) {
    val viewModel: CommentFragmentViewModel = fragment.viewModel.value
    viewModel.isEnabled.value = true
}
