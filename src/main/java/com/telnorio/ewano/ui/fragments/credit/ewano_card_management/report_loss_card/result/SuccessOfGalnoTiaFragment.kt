/*
 * Shows the screen after a lost-card report, with two choices: request a new card or return to
 * card management. Collectors launched in the view lifecycle scope handle the card-status results.
 * A collector on the view model's loading flow locks the whole view tree and back press while a
 * request runs. setCancelable and the setLoading/unsetLoading pair must run together on each
 * loading change, so that back press and touches are locked and released at the same time.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.telnorio.ewano.util.view.LoadingButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentSuccessOfReportLossCardBinding
import app.card.lossreport.MoreButtonClickAction
import app.card.lossreport.eventFlowCollect
import app.card.lossreport.repeatOnStarted
import app.helpers.hideKeyboardInFragment
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class SuccessOfGalnoTiaFragment :
    Hilt_SuccessOfGalnoTiaFragment(R.layout.fragment_success_of_report_loss_card) {

    /**
     * This is only valid between onViewCreated and view destruction, because it binds to the
     * fragment's view.
     */
    val binding by viewBinding(FragmentSuccessOfReportLossCardBinding::bind)
    val viewModel: SuccessOfGalnoTiaFragmentVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(SuccessOfGalnoTiaFragment::class.java.simpleName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            title.text = getString(R.string.i18n_lost_cart)
            backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }
        }

        // A short loading pause, then the card reissue request (app.card.lossreport MoreButtonClickAction 1).
        binding.requestNewCardBtn.setDebouncedClickListener {
            MoreButtonClickAction(this@SuccessOfGalnoTiaFragment, 1)()
        }
        binding.returnToHomeBtn.setDebouncedClickListener {
            // Inclusive popping removes the card-management screen as well as everything above it,
            // so the user lands on the screen that was beneath it.
            findNavController().popBackStack(R.id.nav_fragment_credit_manage_card, true)
        }

        hideKeyboardInFragment()
        viewLifecycleOwner.lifecycleScope.launch {
            // With collectLatest, a newer loading value cancels handling of the previous one.
            // These bodies do not suspend, though, so each runs to completion.
            viewModel.loading.collectLatest {
                when (it) {
                    true -> {
                        setCancelable(false)
                        // Passing the root as both root and target, with enabled false, disables
                        // every view in the tree through setEnabledDeep. Neither requestNewCardBtn
                        // nor returnToHomeBtn takes clicks while loading is true.
                        setLoading(
                            this@SuccessOfGalnoTiaFragment,
                            binding.root,
                            binding.root,
                            enabled = false
                        )

                    }

                    false -> {
                        setCancelable(true)
                        // Because enabled is false here too, unsetLoading walks the tree and sets
                        // every view in it enabled. That includes any view that was disabled
                        // before loading started.
                        unsetLoading(
                            this@SuccessOfGalnoTiaFragment,
                            binding.root,
                            binding.root,
                            enabled = false
                        )
                    }
                }
            }
        }

        // The card-status results go to the split-out collectors (app.card.lossreport
        // DestinationCardViewHolder 1 and 2): a reactivated card is then reported lost, and that
        // result leaves the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // The two collectors run in separate coroutines so that neither blocks the other. Both
            // end when the view lifecycle is destroyed.
            eventFlowCollect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStarted()
        }
    }

    // Back presses are swallowed while the screen is not cancelable (a request is running).
    private val backBlocker = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Removing first keeps the callback registered at most once. Re-adding it places it as the
     * latest callback on the dispatcher, which gets back presses before earlier ones. Tying it to
     * viewLifecycleOwner removes it when the view is destroyed.
     */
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
        // Setting isEnabled on a ViewGroup does not reach its children, so enabled false also
        // needs the deep walk below.
        root.isEnabled = enabled
        if (!enabled) setEnabledDeep(root, false)
    }

    /**
     * Works depth-first: the view itself is set first, then each child in index order, recursing
     * into nested groups. For example, root, then a button row, then its buttons.
     */
    private fun setEnabledDeep(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setEnabledDeep(view.getChildAt(i), enabled)
        }
    }

    private fun unsetLoading(fragment: Fragment, root: View, target: View, enabled: Boolean = true) {
        (target as? LoadingButton)?.setLoading(false)
        target.isEnabled = true
        root.isEnabled = true
        // This mirrors setLoading. The tree is walked only when enabled is false, which is how
        // this screen always calls it.
        if (!enabled) setEnabledDeep(root, true)
    }
}
