package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cashout.CashOutResultCallback
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import app.helpers.formatPersianNumber
import app.helpers.insertDashesEvery4
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.launch
import app.cardselection.CardRefundObserveLauncher
import app.cardselection.CardRefundVisibilityObserver
import com.telnorio.ewano.databinding.CardRefundConfirmationBinding

class CardRefundConfirmationBSH(
    private var cardID: String,
    private val amount: String,
    val cardNumber: String,
    private val initialValue: Long,
    val cashOutResult: CashOutResultCallback
) : Hilt_CardRefundConfirmationBSH() {

    override val TAG = "CardRefundConfirmationBSH"
    val viewModel: CardRefundConfirmationBSHVM by viewModels()
    var binding: CardRefundConfirmationBinding? = null
    private var currentValue: Long = 0

    /** The chosen card and the refund's arguments in the order refund takes them (amount, destination card), as the split-out card collector names them. */
    var cardId by ::cardID
    val refundId get() = amount
    val refundAmount get() = cardNumber

    /** When the sheet was made, on the clock the confirm action (app.cardselection.CardRefundAction) measures the expiry with, and the card id and amount under that action's names. */
    val startTime = SystemClock.uptimeMillis()
    val cardRef get() = cardID
    val targetCardNumber get() = amount

    /** A running refund shows the confirm button's loading and keeps the sheet from being cancelled. */
    private fun handleVisibilities(isProcessing: Boolean) {
        (binding!!.confirmationBtn as com.telnorio.ewano.util.view.LoadingButton).setLoading(isProcessing)
        dialog?.setCancelable(!isProcessing)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardRefundConfirmationBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as MainActivity
        activity.logScreenView(TAG)

        // The string resource carries an "xxx" placeholder that is replaced by the formatted
        // amount.
        binding!!.price.text = getString(R.string.amount_refund).replace("xxx", amount.formatPersianNumber())
        binding!!.cardNumber.text = cardNumber.insertDashesEvery4()
        // Bank name and icon are both looked up from the card number.
        binding!!.txtBankName.text = viewModel.configBanksUseCase.getBankName(cardNumber)
        Glide.with(this).load(viewModel.configBanksUseCase.getBankIcon(cardNumber))
            .into(binding!!.flagImage)

        binding!!.confirmationBtn.setLoadingClickCallback {
            viewModel.refund(amount, cardNumber, cardID)
        }

        // refundState has no replay, so a result emitted while this view is not collecting is lost.
        // Collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { CardRefundObserveLauncher(this@CardRefundConfirmationBSH).observe() }
        viewLifecycleOwner.lifecycleScope.launch { CardRefundVisibilityObserver(this@CardRefundConfirmationBSH).observe() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isProcessing.collect { isProcessing ->
                handleVisibilities(isProcessing)
            }
        }

        // Runs after the collectors are launched; their coroutines start later, not inline.
        currentValue = initialValue
    }

}
