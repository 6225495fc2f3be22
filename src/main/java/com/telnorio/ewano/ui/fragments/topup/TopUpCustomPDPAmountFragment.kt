/*
 * Lets the user type a custom top-up amount for the phone number and operator given in the
 * navigation arguments. onViewCreated copies the arguments into fields, then attaches the amount
 * input observer and three collectors to the view's lifecycle. It also fills the header, logo,
 * prefilled amount and phone text, and registers the two payment result listeners. The back arrow
 * and the continue button both run TopUpAmountAction, with kinds 0 and 1. The keyboard opens when
 * the view is built and is hidden on back and on stop.
 */
package com.telnorio.ewano.ui.fragments.topup

import observers.ObserverAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentTopupCustomPdpAmountBinding
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding
import app.helpers.hideSoftKeyboard
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.showKeyboard
import kotlinx.coroutines.launch
import app.topup.AmountFlowCollector
import app.topup.AmountInputObserver
import app.topup.ErrorCollectorLambda
import app.topup.HistoryCollectorLambda
import app.topup.PaymentResultListener
import app.topup.TopUpAmountAction
import app.topup.TopUpCustomPDPAmountFragmentArgs

@AndroidEntryPoint
class TopUpCustomPDPAmountFragment :
    Hilt_TopUpCustomPDPAmountFragment(R.layout.fragment_topup_custom_pdp_amount) {

    val screenTag = TopUpCustomPDPAmountFragment::class.java.simpleName
    /**
     * Reads screenTag on every access, so both always hold the same class name.
     */
    val logTag: String get() = screenTag

    /** Sets the screen's route name on the activity (the payment result listener resets it on return). */
    fun setTitle(title: String) = setActivityTitle(title)

    val binding = viewBinding(FragmentTopupCustomPdpAmountBinding::bind)
    /**
     * Reads the binding delegate's value on each access, so it needs the fragment's view to exist.
     */
    val viewBinding: FragmentTopupCustomPdpAmountBinding
        get() = binding.value
    val viewModel by   viewModels<TopUpCustomPDPAmountFragmentVM>()

    val args by navArgs<TopUpCustomPDPAmountFragmentArgs>()

    var topUpHistoryEntity :TopUpHistoryEntity? = null
    var operatorName: String = ""
    var phoneNumber: String = ""
    var logoUrl: String = ""
    var chargeType: String = ""
    var chargeCategory: String = ""
    var initialAmount: String = ""

    /** The typed amount (the view model's amount state). */
    val amount: String get() = viewModel.amountState.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(screenTag)
    }

    override fun navigateBack() {
        // Hidden before the back navigation runs, so the keyboard does not stay open over the
        // previous screen.
        requireContext().hideSoftKeyboard(viewBinding.root)
        super.navigateBack()
    }

    override fun onStop() {
        super.onStop()
        // Also hidden here, so leaving by any route other than back closes the keyboard too.
        requireContext().hideSoftKeyboard(viewBinding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args.validAmount.minAmount
        args.validAmount.maxAmount
        args.validAmount.stepAmount
        phoneNumber = args.phoneNumber
        operatorName = args.operator
        // The amount check, the request and the payment result read the operator as chargeType.
        chargeType = args.operator
        chargeCategory = args.chargeType
        logoUrl = args.mnoImage ?: ""
        initialAmount = args.historyAmount ?: ""


        viewBinding.amountInput.amountLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(0, AmountInputObserver(this, 0))
        )
        // Launched in the view lifecycle scope, so the three collectors stop when the view is
        // destroyed and restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch(block = AmountFlowCollector(this@TopUpCustomPDPAmountFragment))
        viewLifecycleOwner.lifecycleScope.launch(block = HistoryCollectorLambda(this@TopUpCustomPDPAmountFragment))
        viewLifecycleOwner.lifecycleScope.launch(block = ErrorCollectorLambda(this@TopUpCustomPDPAmountFragment))

        viewBinding.header.apply {
            titleText.text = getString(R.string.ph_buy_charge_title)
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray16))
            backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gray16))
            backView.setDebouncedClickListener { TopUpAmountAction(this@TopUpCustomPDPAmountFragment, 0).invoke() }
        }

        Glide.with(this).load(logoUrl).into(viewBinding.logoImage)

        // "-1" means no amount to prefill. Any other value, for example "50000", is put in the
        // input as is.
        if (initialAmount != "-1") {
            viewBinding.amountInput.setText(initialAmount)
        }

        // The number is shown only when one was passed, after concatZeroIfNeeded.
        if (args.phoneNumber.isNotEmpty()) {
            viewBinding.amountText.setText(args.phoneNumber
                .concatZeroIfNeeded())
        }

       viewBinding.continueButton.
        setClickListener { TopUpAmountAction(this@TopUpCustomPDPAmountFragment, 1).invoke() }

              // Show keyboard and focus on the input field
        requireContext().showKeyboard(viewBinding.root)
        // Focus is requested after the keyboard is asked to show, so typing goes straight into the
        // amount field.
        viewBinding.amountInput.textInput.requestFocus()

        BindingDelegateAction(this@TopUpCustomPDPAmountFragment) { AmountInputObserver(this@TopUpCustomPDPAmountFragment, 1)(it) }
        // The two result keys get separate listeners, kind 0 for a confirmed payment and kind 1
        // for a return from payment.
        setFragmentResultListener("PAYMENT_CONFIRMED", PaymentResultListener(this, 0))

        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", PaymentResultListener(this, 1))

    }

    /**
     * Shows the loading overlay when true and removes it from layout (gone) when false.
     */
    fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.loadingOverlay.root.makeVisible()
        } else {
            viewBinding.loadingOverlay.root.makeGone()
        }

    }

}
