package com.telnorio.ewano.ui.fragments.comment

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.CommentFragmentBinding as CommentBinding
import extensions.getColorCompat
import app.helpers.addAfterTextChangedListener
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CommentFragment : Hilt_CommentFragment(R.layout.comment_fragment) {
    private val TAG = "CommentFragment"
    private val binding by viewBinding(CommentBinding::bind)
    val viewModel: CommentFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("CommentFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected on the view lifecycle so the collector stops when the view is destroyed and a
        // late event never reaches a detached view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only FinishFragment is handled here; an Error event is received and dropped without
            // any feedback.
            viewModel.events.collect {
                if (it is CommentFragmentEvents.FinishFragment) {
                    findNavController().popBackStack()
                }
            }
        }

        // registers itself for this fragment on construction
        BindingDelegateAction(this) { }

        binding.apply {
            animation.setAnimation(R.raw.lottie_wallet_transfer_success)
            header.titleText.text = getString(R.string.screen_title_comment)
            header.titleText.setTextColor(requireContext().getColorCompat(R.color.tangerine))
            header.backView.setColorFilter(requireContext().getColorCompat(R.color.tangerine))
            header.backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }

            // The enabled flag tracks whether any text exists, so whitespace-only input still
            // counts as enabled.
            edtSubmitComment.addTextChangedListener {
                viewModel.isEnabled.value = !it.isNullOrEmpty()
            }

            edtSubmitComment.addAfterTextChangedListener {
                // Applies a 5000-character limit on every text change, after the enabled check
                // above has run.
                handleEsCount(5000,it.toString())
            }

            btnSubmit.setClickListener {
                // The raw text goes to the view model, which decides between closing the screen
                // and reporting an error.
                viewModel.eventManageNotification(edtSubmitComment.text.toString())
            }
        }
    }

}
