/*
 * Shows the status of a credit account's debts in a tab strip over a pager. It starts the load for
 * the account id from the navigation arguments and collects the view model's states with a
 * collector that is given this fragment. updateTabsVisibility and updateViewState switch between
 * the loading frame, the error picture and the text. The tab count from the arguments decides
 * whether tabs and swiping are available.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import dagger.hilt.android.AndroidEntryPoint
import app.debts.status.DebtsStatusBinder
import app.debts.status.DebtsStatusCollector
import app.debts.status.DebtsStatusFragmentArgs
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.launch
import app.ui.adapters2.DebtsViewPagerAdapter

@AndroidEntryPoint
class DebtsStatusFragment : Hilt_DebtsStatusFragment(R.layout.fragment_debts_status) {
    private val simpleTag = DebtsStatusFragment::class.simpleName

    val binding by viewBinding(DebtsStatusBinder())
    lateinit var tabAdapter: DebtsViewPagerAdapter
    val viewModel by viewModels<DebtsStatusVM>()
    val navArgs by navArgs<DebtsStatusFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        binding.pager.offscreenPageLimit = 2
        with(binding) {
            with(toolbar) {
                backView.setDebouncedClickListener {
                    findNavController().popBackStack()
                }
                getString(R.string.debt_status).also {
                    tvTitle.text = it
                }
            }
            loadDebtStatus()
            // Loading shows the frame, an error the retry picture, and a success rebuilds the tabs
            // from the new data (DebtsStatusCollector).
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.responseState.collect(DebtsStatusCollector(this@DebtsStatusFragment))
            }


        }

        // With a count above zero the tab strip shows and the pager swipes; at zero the strip is
        // hidden and user swiping is disabled, though code can still change pages.
        viewModel.tabCount = navArgs.count
        if (viewModel.tabCount > 0) {
            binding.tabLayout.makeVisible()
            binding.pager.isUserInputEnabled = true
        } else {
            binding.tabLayout.makeGone()
            binding.pager.isUserInputEnabled = false
        }

    }

    fun loadDebtStatus() {
        viewModel.loadDebtStatus(navArgs.creditAccountId)
    }

    fun updateViewState(isError: Boolean) {
        with(binding) {
            icon.isVisible = isError
            text.isVisible = !isError
            // The retry action is set only in the error case and reloads with the same account id
            // from the navigation arguments.
            if (isError) { // error situation
                tryAgainBtn.setLoadingClickCallback {
                    loadDebtStatus()
                }
            }
        }
    }

    fun updateTabsVisibility(isLoading: Boolean) {
        if (isLoading)
            with(binding) {
                text.visibility = View.GONE
                icon.visibility = View.GONE
            }

        // When loading ends only the frame is hidden; the text and icon keep the visibility
        // updateViewState last gave them.
        binding.frame.root.isVisible = isLoading
    }
}
