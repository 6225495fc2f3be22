/*
 * Shows the rules or contract screen for a credit account and lets the user confirm it. The
 * isFromCreateAccount argument picks the title, what the view model loads and where confirmation
 * leads. During account creation confirmation leads to onboarding, otherwise to the amount screen
 * of the close-credit flow. The token argument goes to the loader and on to the next screen.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.rules

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentWebViewBinding
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrileRaRulesAndContractFragment  :
    Hilt_PrileRaRulesAndContractFragment(R.layout.fragment_web_view) {
    val viewModel: PrileRaRulesAndContractViewModel by viewModels()

    val binding by viewBinding(FragmentWebViewBinding::bind)
    private val args: PrileRaRulesAndContractFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirmation goes through the loading button's callback, not a plain click listener.
        binding.loadingButton.setLoadingClickCallback { rulesConfirmed() }

        binding.toolbar.tvTitle.text =
            if (args.isFromCreateAccount) getString(R.string.rules_and_contracts) else getString(
                R.string.close_credit
            )
        // Back ends the whole activity, not just this screen.
        binding.toolbar.backView.setDebouncedClickListener {
            requireActivity().finish()
        }

        // Collection starts before getKycPolicy because the view model's flag has no replay.
        // Values emitted while nothing is collecting are dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { setLoading(it) }
        }
        // The token is passed as the credit account id, and the flag selects which request is
        // made.
        viewModel.getKycPolicy(args.token, args.isFromCreateAccount)
    }

    fun setLoading(b: Boolean) {
        if (b) {
            binding.layoutLoading.root.makeVisible()
        } else {
            binding.layoutLoading.root.makeGone()
        }
    }

    /**
     * The same flag that chose the title decides the destination. For example, true goes to
     * onboarding with true and the token, and false goes to the amount screen with the token.
     */
    private fun rulesConfirmed() {
        if (args.isFromCreateAccount) {
            findNavController().navigate(
                PrileRaRulesAndContractFragmentDirections.actionGlobalTermsFragmentToOnBoardingFragment(
                    true,
                    args.token
                )
            )
        } else {
            findNavController().navigate(
                PrileRaRulesAndContractFragmentDirections.actionTermsFragmentToPrileRaAmountFragment(
                    args.token
                )
            )
        }
    }
}
