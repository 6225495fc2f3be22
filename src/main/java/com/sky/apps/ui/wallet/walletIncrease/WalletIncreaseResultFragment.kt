/*
 * Shows the result of a wallet top-up from navigation arguments. onCreateView inflates the
 * data-binding layout, then onViewCreated binds isSuccess and the invoice id before initView sets
 * the message and the done listener. On success the message wraps the formatted amount in a
 * sentence built from string resources. On failure it shows a fixed failure string. The field
 * named viewModel holds WalletIncreaseResultFragmentArgs, not a ViewModel.
 */
package com.sky.apps.ui.wallet.walletIncrease

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentWalletIncreaseResultBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.StringUtils
import unnamed.WalletIncreaseResultClickListener
import unnamed.qj2

@AndroidEntryPoint
class WalletIncreaseResultFragment : Hilt_WalletIncreaseResultFragment() {

    private val tag69 = this.javaClass.simpleName

    // Binding and pre-bind data --------------------------------------------
    private lateinit var binding: FragmentWalletIncreaseResultBinding
    /**
     * Read lazily from the fragment's arguments bundle, and accessing it without those arguments
     * throws.
     */
    private val viewModel: WalletIncreaseResultFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag69, "onCreateView:")

        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_wallet_increase_result, container, false)
        // Lets LiveData-backed binding expressions follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag69, "onViewCreated:")

        binding.setIsSuccess(viewModel.isSuccess)

        // If qj2.D throws for this invoice id, the raw id is bound instead, so the field is never
        // left unset.
        try {
            binding.setInvoiceId(qj2.D(viewModel.invoiceId, 12))
        } catch (e: Exception) {
            binding.setInvoiceId(viewModel.invoiceId)
        }
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        Log.d(tag69, "initView:")
        // Relies on view, so initView must run only after onCreateView has returned the root. The
        // non-null assertion throws if btnBack is not found.
        view?.findViewById<ImageView>(R.id.btnBack)!!.visibility = View.INVISIBLE

        if (viewModel.isSuccess) {
            val amount = viewModel.amount

            binding.tvResultMessage.text =
                getString(R.string.amount) + " " + StringUtils.formatAmount(amount) + " " + getString(R.string.DepositedToYourCashPocketInRial)
        } else {
            binding.tvResultMessage.text = getString(R.string.walletIncreaseOperationFailed)
        }

        binding.btnDone.setOnClickListener(WalletIncreaseResultClickListener(this))
    }

    companion object {
        const val NO_VALUE = 0
    }
}
