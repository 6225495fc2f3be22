package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.telnorio.ewano.util.view.LoadingButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentReportLossCardBinding
import app.helpers.hideKeyboardInFragment
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class GalnoTiaFragment : Hilt_GalnoTiaFragment(R.layout.fragment_report_loss_card) {

    val logTag: String = "GalnoTiaFragment"
    private val binding by viewBinding(FragmentReportLossCardBinding::bind)
    val viewModel: GalnoTiaFragmentVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(GalnoTiaFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This resets the flag whenever the view is rebuilt, so coming back to the screen never
        // leaves it stuck in the loading state.
        viewModel.setLoading(false)
        binding.header.apply {
            title.text = getString(R.string.i18n_lost_cart)
            backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }
        }
        // Confirming only turns on the loading state and makes the dialog non-cancelable.
        // Navigation happens only when `events` delivers 1.
        binding.yesSureBtn.setDebouncedClickListener {
            viewModel.setLoading(true)
        }
        binding.noBtn.setDebouncedClickListener {
            findNavController().popBackStack()
        }

        hideKeyboardInFragment()
        // Because `loading` is a StateFlow, the current value arrives as soon as collection
        // starts, and repeated equal values are never redelivered.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collectLatest {
                // The UI work gets its own coroutine, so a newer value from collectLatest does not
                // cancel an update that is already running.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (it == true) {
                        setCancelable(false)
                        setLoading(
                            this@GalnoTiaFragment,
                            binding.root,
                            binding.yesSureBtn
                        )
                    } else if (it == false) {
                        setCancelable(true)
                        unsetLoading(
                            this@GalnoTiaFragment,
                            binding.root,
                            binding.yesSureBtn
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the value 1 leads to the success screen. Any other value is ignored.
            viewModel.events.collectLatest {
                when (it) {
                    1 -> {
                        findNavController().navigate(
                            GalnoTiaFragmentDirections.actionGalnoTiaFragmentToSuccessOfGalnoTiaFragment(),
                            hasBottomNav = true
                        )
                    }
                }
            }
        }
    }

    // Back presses are swallowed while the screen is not cancelable (a request is running).
    private val backBlocker = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    private fun setCancelable(cancelable: Boolean) {
        backBlocker.remove()
        if (!cancelable) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backBlocker)
        }
        backBlocker.isEnabled = !cancelable
    }

    // The target (a button, or the whole screen) shows the request running and takes no touches;
    // with enabled false the rest of the screen is locked as well.
    private fun setLoading(fragment: Fragment, root: View, target: View, enabled: Boolean = true) {
        (target as? LoadingButton)?.setLoading(true)
        target.isEnabled = false
        root.isEnabled = enabled
    }

    private fun unsetLoading(fragment: Fragment, root: View, target: View, enabled: Boolean = true) {
        (target as? LoadingButton)?.setLoading(false)
        target.isEnabled = true
        root.isEnabled = true
    }
}
