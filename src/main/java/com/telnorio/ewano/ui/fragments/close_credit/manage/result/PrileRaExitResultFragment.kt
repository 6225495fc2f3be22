/*
 * Shows the result screen after a credit is closed. On open it refreshes the wallet balance and
 * shows a loader while the view model's flag is true. Both the system back action and the exit
 * button send the user home. The view model owns the flag, and this fragment only reads it.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentPrileRaExitResultBinding
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrileRaExitResultFragment : Hilt_PrileRaExitResultFragment(R.layout.fragment_prile_ra_exit_result) {
    private val binding by viewBinding(FragmentPrileRaExitResultBinding::bind)
    val viewModel: PrileRaExitResultViewModel by viewModels()
    private val backPressedCallback = BackPressHandler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh starts before the collector below. The flag replays its last value, so the
        // collector still gets it. For example, it receives true if the refresh is still running.
        viewModel.loadWalletBalance()
        binding.toolbar.tvTitle.text = getString(R.string.result_page_title)
        // With the toolbar arrow hidden, the only ways out are the back handler and the exit
        // button, and both take the same action to home.
        binding.toolbar.backView.makeGone()
        backPressedCallback.register(requireActivity(), lifecycle) {
            findNavController().navigate(
                PrileRaExitResultFragmentDirections.actionResultFragmentToHomeFragment()
            )
        }
        binding.exitBtn.setDebouncedClickListener {
            findNavController().navigate(
                PrileRaExitResultFragmentDirections.actionResultFragmentToHomeFragment()
            )
        }
        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed,
        // even if the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { setLoading(it) }
        }
    }

    fun setLoading(enabled: Boolean) {
        if (enabled) {
            binding.layoutLoading.root.makeVisible()
        } else {
            binding.layoutLoading.root.makeGone()
        }
    }
}
