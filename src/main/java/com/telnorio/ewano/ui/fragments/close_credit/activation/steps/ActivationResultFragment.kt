/*
 * Shows the outcome of the activation as one of two layouts, chosen by showResultState, which
 * ActivationResultStateCollector drives from a coroutine tied to the view's lifecycle. Close and
 * return each post a different empty result key on the parent fragment manager before navigating
 * up, so a listener there can tell which exit was taken. The action button only opens a failure
 * info dialog with a fixed message.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import app.prilera.activation.ActivationResultStateCollector
import app.prilera.activation.ActivationResultState
import com.telnorio.ewano.databinding.FragmentActivationResultBinding
import app.helpers.hideKeyboardInFragment
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivationResultFragment : Hilt_ActivationResultFragment(R.layout.fragment_activation_result) {

    val binding by viewBinding(FragmentActivationResultBinding::bind)
    val viewModel by viewModels<ActivationResultVM>()
    private val backPressHandler = BackPressHandler()

    /** The nav controller of this step's host, which the close and return buttons navigate up in. */
    private fun initNavController() = findNavController()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backPressHandler.register(
            requireActivity(),
            lifecycle
        ) {
            // Passing null falls into the else branch, so a back press leaves both layouts as they
            // are.
            showResultState(null)
        }
        parentFragmentManager.setFragmentResultListener(
            "activation_result", viewLifecycleOwner
        ) { requestKey, bundle ->
        }
        hideKeyboardInFragment()
        binding.actionButton.setClickListener {
            onActionButtonClick()
        }

        binding.closeButton.setOnClickListener {
            // The result is set before navigateUp, so it is already stored on the parent fragment
            // manager when the screen below comes back.
            parentFragmentManager.setFragmentResult("payment_success2", bundleOf())

            initNavController().navigateUp()
        }
        binding.returnButton.setClickListener {
            onGoBackToActionButtonClick()
        }
        dataBinding()
    }

    private fun onGoBackToActionButtonClick() {
        parentFragmentManager.setFragmentResult("payment_success1", bundleOf())
        initNavController().navigateUp()
    }

    private fun dataBinding() {
        // The collector runs in the view's lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ActivationResultStateCollector(this@ActivationResultFragment)()
        }
    }

    fun showResultState(showResultState: ActivationResultState?) {
        // SUCCESS and FAILURE each show their own layout and hide the other; any other value, null
        // included, changes nothing.
        when (showResultState) {
            ActivationResultState.SUCCESS -> {
                binding.successLayout.visibility = View.VISIBLE
                binding.failureLayout.visibility = View.GONE
            }

            ActivationResultState.FAILURE -> {
                binding.failureLayout.visibility = View.VISIBLE
                binding.successLayout.visibility = View.GONE
            }

            else -> {}
        }
    }

    private fun onActionButtonClick() {
        // The dialog is built anew on every click, with no-op accept and cancel callbacks, and
        // shown at once.
        ShowInfoAction(
            context = requireContext(),
            message = "دریافت شماره شبا، امکان پذیر نمی‌باشد.",
            dialogState = ShowInfoAction.DialogState.Failure,
            onAcceptClick = {},
            onDialogCancel = {}
        ).also {
            it.show()
        }
    }

}
