/*
 * Shows the gift card details passed in the navigation arguments and leads on to the pre-payment
 * screen. On view creation it styles the footer with a title and white tint, and its back button
 * pops the back stack. The details are copied into a list for the adapter, and the button then
 * navigates to pre-payment. handleAction performs the same navigation for the adapter's action.
 */
package com.telnorio.ewano.ui.fragments.privoTo.privoToDetails

import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.PdpBinding
import app.helpers.setDebouncedClickListener
import app.privoto.PrivoToPdpFragmentAction
import app.privoto.PrivoToPdpFragmentArgs
import app.ui.delegates.DelegateAdapter
import colors.color
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class PrivoToPDPFragment : Hilt_PrivoToPDPFragment
    (R.layout.pdp) {

    init {
        // Set in the constructor, before any lifecycle callback runs.
        showBottomNavigation = false
    }

    val binding by viewBinding(PdpBinding::bind)

    private val TAG = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
    }

    val viewModel by viewModels<PrivoToPDPFragmentVM>()

    private val navArgs by navArgs<PrivoToPdpFragmentArgs>()

    // The bought gift cards; copying a code shows it in a toast (PrivoToPdpFragmentAction kind 0).
    val adapter by lazy { PrivoToPdpFragmentAction(this, 0)() as DelegateAdapter }


    /** The footer button's action (PrivoToPdpFragmentAction kind 1): on to the pre-payment screen. */
    fun handleAction() = findNavController().navigate(R.id.action_privoToFragment_to_prePaymentFragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footer.apply {
            titleText.text = getString(R.string.how_does_it_work)
            titleText.setTextColor(
                requireContext().color(R.color.white)
            )
            backView.setColorFilter(
                requireContext().color(R.color.white)
            )
            // Debounced, so rapid repeated taps do not pop more than one screen.
            backView.setDebouncedClickListener {
                findNavController().popBackStack()
            }
        }

        binding.recycler.adapter = adapter

        // toList copies the argument's details into a new list before the adapter receives it.
        adapter.submitList(navArgs.giftCardDetails.toList())


        // Uses the same destination as handleAction.
        binding.button.setOnClickListener {
            findNavController().navigate(R.id.action_privoToFragment_to_prePaymentFragment)
        }
    }

}
