/*
 * Shows the confirmation screen for a card-to-card transfer whose details arrive in the navigation
 * arguments, then routes the outcome to a receipt page. The binding and its view hierarchy are
 * kept in a field and reused when the view is recreated. Because of that, initView fills the views
 * and sets click listeners only on the first onViewCreated. initObservers runs on every view
 * creation and connects the view model's payment-confirm and inquiry states to observer classes
 * that receive this fragment. showReceiptPage packs the transfer and result into ReceiptPageData
 * and navigates with it.
 */
package com.sky.apps.ui.mainPage.carToCard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppUtils
import unnamed.BackClickListener
import unnamed.CardToCardVerifyFragmentArgs
import unnamed.ConfirmClickListener
import unnamed.FragmentCardToCardVerifyBinding
import unnamed.InquiryObserver
import unnamed.PaymentConfirmObserver
import unnamed.PersianWords
import unnamed.ReceiptPageAction
import unnamed.formatAmount
import unnamed.formatCardNumber
import app.helpers.hideKeyboard
import unnamed.normalizeAmount
import unnamed.safeNavigate

@AndroidEntryPoint
class CardToCardVerifyFragment : BaseFragment() {
    /**
     * Outlives the fragment's view, so a recreated view returns the same hierarchy and keeps
     * whatever text and listeners were already set on it.
     */
    private var binding: FragmentCardToCardVerifyBinding? = null
    private val navArgs: CardToCardVerifyFragmentArgs by navArgs()
    private val viewModel: CardToCardVerifyFragmentVM by viewModels()
    private val tag = CardToCardVerifyFragment::class.java.simpleName
    /**
     * Guards initView because the reused views already hold their text and listeners after the
     * first pass.
     */
    private var isFirstLaunch = true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        if (isFirstLaunch) {
            isFirstLaunch = false
            initView()
        }
        // Runs on every view creation because observers tied to viewLifecycleOwner are dropped
        // when each view is destroyed.
        initObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView:")
        // A reused root can still be attached to the old container, and Android's ViewGroup
        // rejects a child that already has a parent, so it is detached first.
        if (binding != null) {
            (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)
        } else {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_card_to_card_verify,
                container,
                false
            )
            // Uses the fragment, not the view lifecycle, as owner, which matches a binding that
            // lives across view recreations.
            binding!!.apply {
                lifecycleOwner = this@CardToCardVerifyFragment
                viewModel = this@CardToCardVerifyFragment.viewModel
            }
        }
        return binding!!.root
    }

    private fun initView() {
        Log.d(tag, "initView:")
        requireView().apply {
            findViewById<ImageView>(R.id.btnBack)
                .setOnClickListener(BackClickListener(this@CardToCardVerifyFragment))
            // Copies the transfer's OTP flag into the view model so anything observing otpRequired
            // follows this transfer.
            viewModel.otpRequired.value = navArgs.transfer.otpRequired
            findViewById<TextView>(R.id.txtDestinationCard).text =
                navArgs.transfer.destinationCardNumber.formatCardNumber()
            findViewById<TextView>(R.id.txtDestinationCardOwner).text =
                navArgs.transfer.destinationCardOwner
            findViewById<TextView>(R.id.txtSourcedCardNumber).text =
                navArgs.transfer.sourceCardNumber.formatCardNumber()
            findViewById<TextView>(R.id.txtAmount).text =
                navArgs.transfer.amount.formatAmount()
            // The amount is normalized before it is converted to words, while the numeric label
            // above uses formatAmount.
            findViewById<TextView>(R.id.txtAmountInPersian).text =
                PersianWords.toPersianWords(navArgs.transfer.amount.normalizeAmount())
            AppUtils.setBankLogo(
                navArgs.transfer.sourceCardNumber,
                findViewById<ImageView>(R.id.imgSourceBankLogo)
            )
            findViewById<LoadingButton>(R.id.btnConfirm)
                .setClickListener(ConfirmClickListener(this@CardToCardVerifyFragment))
        }
    }

    private fun initObservers() {
        Log.d(tag, "initObservers:")
        viewModel.paymentConfirmState.observe(viewLifecycleOwner, PaymentConfirmObserver(this))
        viewModel.inquiryState.observe(viewLifecycleOwner, InquiryObserver(this))
    }

    /**
     * Sends one of two tracking events depending on isSuccess, then builds receipt data from the
     * navigation arguments plus the values passed in. The reason is stored as errorMessage only on
     * failure, and on success the message is empty.
     */
    fun showReceiptPage(
        isSuccess: Boolean,
        refId: String,
        destinationOwner: String,
        traceNumber: String,
        reason: String
    ) {
        Log.d(tag, "showReceiptPage:")
        if (isSuccess) {
            trackEvent("7bw6al", isUnique = true)
        } else {
            trackEvent("dpmi3p", isUnique = true)
        }
        val action = ReceiptPageAction(
            ReceiptPageData(
                receiptType = ReceiptType.cardToCard,
                stateOfPayment = isSuccess,
                amount = navArgs.transfer.amount,
                rrn = refId,
                sourceCard = navArgs.transfer.sourceCardNumber,
                destinationCard = navArgs.transfer.destinationCardNumber,
                destinationCardOwner = destinationOwner,
                serviceType = 9,
                errorMessage = if (isSuccess) "" else reason,
                traceNumber = traceNumber
            ),
            false,
            "",
            false
        )
        // Hides the keyboard before navigating so it does not stay open over the receipt page.
        hideKeyboard()
        findNavController().safeNavigate(action)
    }

}
