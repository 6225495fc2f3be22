/*
 * Shows the outcome of a card reissue payment and lets the user leave the screen. The navigation
 * arguments drive everything: when they carry a paymentModel, its paymentStatus chooses between
 * the success and the failure look, and otherwise the isSuccess flag does. onViewCreated must
 * fetch the image loader before it calls showPaymentStatus, because showPaymentStatus loads the
 * status icon through it. The single button looks only at isSuccess, even when paymentModel chose
 * the look. On success it pops back to the card management screen, and on failure it finishes the
 * whole activity.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.result

import dagger.hilt.android.EntryPointAccessors
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.di.AppComponent
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.image.ImageLoader
import com.telnorio.ewano.databinding.FragmentResultCreditCardReissueBinding
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import creditcard.reissue.ui.SuccessOfCreditCardReissueFragmentArgs
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuccessOfCreditCardReissueFragment :
    Hilt_SuccessOfCreditCardReissueFragment(R.layout.fragment_result_credit_card_reissue) {
    private val binding by viewBinding(FragmentResultCreditCardReissueBinding::bind)
    /**
     * Despite its name, this holds the navigation arguments, not a ViewModel, and it is read
     * lazily on first access.
     */
    private val viewModel by navArgs<SuccessOfCreditCardReissueFragmentArgs>()
    /** The same arguments as a lazy, as creditcard.reissue.ui.SuccessFragmentLambda reads them. */
    val args = navArgs<SuccessOfCreditCardReissueFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(SuccessOfCreditCardReissueFragment::class.java.simpleName)
    }

    /**
     * True gives the success title, a visible description and a green check with green status
     * text. False hides the description and shows a red close icon with red status text.
     */
    private fun showPaymentStatus(isComplete: Boolean) {
        if (isComplete) {
            binding.run {
                titleTv.text = getString(R.string.payment_has_been_successfully_completed)
                successDescriptionTv.makeVisible()
                statusTv.text = getString(R.string.successfully_paid)
                statusTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                imageUtil.loadImage(finalizeIcon, R.drawable.ic_check)
                finalizeIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.green))
            }
        } else {
            binding.run {
                titleTv.text = getString(R.string.payment_failed)
                successDescriptionTv.makeGone()
                statusTv.text = getString(R.string.unsuccessful)
                statusTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                imageUtil.loadImage(finalizeIcon, R.drawable.ic_close)
                finalizeIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red))
            }
        }
    }

    /**
     * Assigned only in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageUtil: ImageLoader
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNationalCode()
        // This comes from the application-level AppComponent entry point rather than field
        // injection. It must stay ahead of showPaymentStatus below, which uses it.
        imageUtil = (EntryPointAccessors.fromApplication(requireContext(), AppComponent::class.java) as AppComponent).remoteConfigStore
        hideKeyboardInFragment()
        binding.run {
            requestCardBtn.setDebouncedClickListener {
                // This follows isSuccess, not paymentModel. If paymentStatus is false but
                // isSuccess is true, the screen shows a failure yet the button pops back to card
                // management.
                if (viewModel.isSuccess)
                    popUpTo(R.id.ewanoCardManagementFragment, true)
                else requireActivity().finish()
            }
        }
        viewModel.run {
            binding.messageContainer.makeVisible()
            // A non-null paymentModel takes precedence over isSuccess.
            if (paymentModel != null) {
                showPaymentStatus(paymentModel!!.paymentStatus)
            } else {
                showPaymentStatus(viewModel.isSuccess)
            }
        }

    }

}
