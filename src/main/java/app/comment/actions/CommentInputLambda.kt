/*
 * Handles two comment-screen callbacks chosen by kind. A non-zero kind treats the argument as the
 * new comment text. It updates the counter, sets the view model's isEnabled to false for blank
 * text and true otherwise, then starts a collector copying isEnabled onto the confirm button. Kind
 * 0 expects a Boolean and hands the button to BaseFragment.setupViewListener.
 */
package app.comment.actions

import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import kotlinx.coroutines.launch

class CommentInputLambda(
    val fragment: CommentFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val property = kind

        if (property != 0) {
            // The non-null String cast throws for a null or non-String argument.
            val text = p1 as String
            val commentFragment = fragment

            // For 12 typed characters the counter reads 500/12, limit first and length second.
            commentFragment.getBinding().counter.setText("500/" + text.length)
            // isBlank already covers length 0, so empty or whitespace-only text such as three
            // spaces disables the button.
            if (text.isBlank() || text.length == 0) {
                val viewLifecycleOwner = commentFragment.viewLifecycleOwner
                viewLifecycleOwner.lifecycleScope.launch {
                    val value = commentFragment.viewModel.value
                    val enabledFlow = value.isEnabled
                    enabledFlow.value = false
                }
            } else {
                val viewLifecycleOwner = commentFragment.viewLifecycleOwner
                viewLifecycleOwner.lifecycleScope.launch {
                    val value = commentFragment.viewModel.value
                    val enabledFlow = value.isEnabled
                    enabledFlow.value = true
                }
            }
            val viewLifecycleOwner = commentFragment.viewLifecycleOwner
            viewLifecycleOwner.lifecycleScope.launch {
                val value = commentFragment.viewModel.value
                val enabledFlow = value.isEnabled
                enabledFlow.collect { p ->

                    commentFragment.getBinding().confirmBtn.setLbIsEnable(p)
                }
            }
        } else {
            p1 as Boolean
            BaseFragment.setupViewListener(fragment.getBinding().confirmBtn)
        }
    }
}
