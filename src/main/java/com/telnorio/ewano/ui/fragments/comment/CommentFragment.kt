/*
 * Shows the comment screen: it binds the layout, styles the header, and wires the text input and
 * the back and confirm buttons to the split-out comment handlers, which reach the view through
 * getBinding and the view model through viewModel.value. Two collectors started in onViewCreated
 * tie the screen to its view model: one pops the back stack on a FinishFragment event, the other
 * follows the submission states. Both run in the view lifecycle scope, so they stop when the view
 * is destroyed and start again with the next view.
 */
package com.telnorio.ewano.ui.fragments.comment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCommentBinding
import app.comment.actions.CommentActionLambda
import app.comment.actions.CommentBindingFunction
import app.comment.actions.CommentInputLambda
import app.comment.actions.collectResponseState
import app.creditTransfer.DispatchingTextWatcher
import extensions.getColorCompat
import app.helpers.addAfterTextChangedListener
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CommentFragment : Hilt_CommentFragment(R.layout.fragment_comment) {
    private val TAG = "CommentFragment"
    private val commentBinding by viewBinding(CommentBindingFunction)
    /**
     * Held as the Lazy itself rather than delegated with by, so every caller reads
     * viewModel.value; the view model is created on first access and outlives configuration
     * changes.
     */
    val viewModel: Lazy<CommentFragmentViewModel> = viewModels()

    /** The binding under the name the split-out comment bodies read it by. */
    fun getBinding(): FragmentCommentBinding = commentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("CommentFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.events.collect {
                // Only FinishFragment closes the screen; Error events reach this collector but are
                // ignored here.
                if (it is CommentFragmentEvents.FinishFragment) {
                    findNavController().popBackStack()
                }
            }
        }
        // The submission's states drive the confirm button and close the screen on success.
        viewLifecycleOwner.lifecycleScope.launch { collectResponseState(this@CommentFragment) }

        // registers itself for this fragment on construction; the keyboard state sets up the
        // confirm button
        BindingDelegateAction(this, CommentInputLambda(this, 0))

        getBinding().apply {
            walletLoadingAnimation.setAnimation(R.raw.lottie_wallet_transfer_success)
            headerView.titleText.text = getString(R.string.screen_title_comment)
            headerView.titleText.setTextColor(requireContext().getColorCompat(R.color.tangerine))
            headerView.backView.setColorFilter(requireContext().getColorCompat(R.color.tangerine))
            headerView.backView.setDebouncedClickListener(CommentActionLambda(this@CommentFragment, 0))

            // Each edit restarts the button-state collection; the text itself updates the counter
            // and the enabled flag.
            commentInput.addTextChangedListener(DispatchingTextWatcher(this@CommentFragment, 8))
            // Runs after each edit with the full current text, handed to the same
            // CommentInputLambda class used for the keyboard setup but constructed with 1 instead
            // of 0.
            commentInput.addAfterTextChangedListener {
                CommentInputLambda(this@CommentFragment, 1)(it.toString())
            }

            confirmBtn.setClickListener(CommentActionLambda(this@CommentFragment, 1))
        }
    }

}
