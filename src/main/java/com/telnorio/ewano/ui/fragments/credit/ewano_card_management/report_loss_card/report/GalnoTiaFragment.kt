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
import galnotia.GalnoTiaAction
import galnotia.GalnoTiaCollectionLauncher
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
        // Confirming sends the block request (GalnoTiaAction 1); its states come back on events.
        binding.yesSureBtn.setDebouncedClickListener {
            GalnoTiaAction(this@GalnoTiaFragment, 1)()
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
                    applyLoading(it)
                }
            }
        }

        // The block request's states go to the split-out collector (galnotia.GalnoTiaFlowCollector 1).
        viewLifecycleOwner.lifecycleScope.launch {
            GalnoTiaCollectionLauncher(this@GalnoTiaFragment)(this)
        }
    }

    /** Shows the request running on the confirm button and blocks back, or undoes both. */
    fun applyLoading(loading: Boolean) {
        if (loading) {
            setCancelable(false)
            setLoading(
                this@GalnoTiaFragment,
                binding.root,
                binding.yesSureBtn
            )
        } else {
            setCancelable(true)
            unsetLoading(
                this@GalnoTiaFragment,
                binding.root,
                binding.yesSureBtn
            )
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
